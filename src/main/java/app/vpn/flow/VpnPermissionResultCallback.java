/*
 * Handles the result of the VPN permission request started from the splash screen. Either way the
 * choice is stored in AppPreferenceVpn. A grant starts connecting and schedules
 * SplashNavigateTask. A denial loads ads, shows a short toast and moves straight to the next
 * screen.
 */
package app.vpn.flow;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.AppPreferenceVpn;
import com.calleria.friendchat.livetalk.BuildConfig;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;
import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class VpnPermissionResultCallback implements ActivityResultCallback<ActivityResult> {

    public final SplashActivity activity;

    public VpnPermissionResultCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // vpn permission granted
            new AppPreferenceVpn(activity).setVpnPermission(true);
            activity.onConnectBtnClick();

            // AppManage.vpn_sec holds seconds as text, so "3" gives a 3000 ms delay; non-numeric
            // text makes parseInt throw NumberFormatException.
            int delayMs = Integer.parseInt(AppManage.vpn_sec) * 1000;
            // A Handler built with no Looper argument binds to the calling thread's looper.
            new Handler().postDelayed(new SplashNavigateTask(this), delayMs);
        } else {
            // vpn permission denied
            new AppPreferenceVpn(activity).setVpnPermission(false);
            ConstVpn.VpnToLoadAds(activity);
            Toast.makeText(
                            activity,
                            BuildConfig.decodeXorString(""),
                            Toast.LENGTH_SHORT)
                    .show();
            SplashActivity.launchNext(activity);
        }
    }
}
