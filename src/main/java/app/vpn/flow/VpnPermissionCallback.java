/*
 * Records whether the user granted VPN permission and branches on the result. On a grant it saves
 * the flag, starts the connection through the activity, and posts an InterstitialAdRunner after a
 * delay of AppManage.vpn_sec seconds. On a refusal it saves false, dismisses the VPN progress and
 * shows a toast. Then, only when the force_vpn setting matches, it runs the ad-loading VPN step,
 * may show a native ad, and shows an interstitial whose callback is ProgressDismissCallback.
 */
package app.vpn.flow;

import android.os.Handler;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.AppPreferenceVpn;
import com.calleria.friendchat.livetalk.BuildConfig;
import com.calleria.friendchat.livetalk.R;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;
import com.calleria.friendchat.livetalk.util.PermissionUtil;

/** Handles the result of the VPN permission request on the continue screen. */
public final class VpnPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final ContinueActivity activity;

    public VpnPermissionCallback(ContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any result code other than RESULT_OK, including a cancel, takes the refusal branch.
        if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
            AppPreferenceVpn appPreferenceVpn = new AppPreferenceVpn(activity);
            appPreferenceVpn.setVpnPermission(true);
            activity.onConnectBtnClick();
            // vpn_sec is read as whole seconds and multiplied by 1000, so "3" delays 3000 ms; a
            // non-numeric value throws NumberFormatException.
            new Handler().postDelayed(new InterstitialAdRunner(this),
                    Integer.parseInt(AppManage.vpn_sec) * 1000);
        } else {
            AppPreferenceVpn appPreferenceVpn = new AppPreferenceVpn(activity);
            appPreferenceVpn.setVpnPermission(false);
            UtilsVpn.isProgressDismiss();
            Toast.makeText(activity, BuildConfig.decodeXorString(""), Toast.LENGTH_SHORT).show();
            if (AppManage.force_vpn.equals(PermissionUtil.decodeString(""))) {
                ConstVpn.VpnToLoadAds(activity);
                if (AppManage.Continue_Screen_Native_MoreApp.equalsIgnoreCase(BuildConfig.decodeXorString(""))) {
                    AppManage.getInstance(activity).showNative1(
                            activity.findViewById(R.id.fmNative),
                            activity.findViewById(R.id.llBg)
                    );
                }
                AppManage.getInstance(activity).showInterstitialAd(
                        activity,
                        false,
                        new ProgressDismissCallback(this),
                        AppManage.app_innerClickCntSwAd
                );
            }
        }
    }
}
