/*
 * Chooses how the continue screen reaches an interstitial ad. With the remote VPN flag matched and
 * the stored country check failing, it asks for VPN permission, or connects and delays the ad, or
 * shows the ad at once if a VPN is already up; otherwise it marks the VPN connected and shows the
 * ad.
 */
package app.vpn.flow;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class VpnAdTask
        implements Runnable {

    public final ContinueActivity activity;

    public VpnAdTask(ContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        boolean flag = AppManage.vpn_flag.equalsIgnoreCase(UtilsVpn.decodeString(""));

        if (flag && !ContinueActivity.getAppPreference(activity).getIsCountrySame()) {

            if (!ConstVpn.checkVPN(activity)) {
                // prepare returns null once VPN consent has been given; a non-null intent must be
                // launched to ask the user first.
                Intent intent = VpnService.prepare(activity);
                if (intent != null) {
                    activity.vpnPermissionLauncher.launch(intent);
                } else {
                    activity.onConnectBtnClick();
                    // vpn_sec is read as seconds, so "5" becomes a 5000 ms delay; a non-numeric
                    // value throws NumberFormatException.
                    new Handler().postDelayed(new InterstitialAdTask(this), Integer.parseInt(AppManage.vpn_sec) * 1000);
                }
            } else {
                AppManage.getInstance(activity)
                        .showInterstitialAd(activity, false, new VpnAdCallback(this), AppManage.app_innerClickCntSwAd);
            }

        } else {

            ContinueActivity.getAppPreference(activity).setIsVpnConnected(true);
            AppManage.getInstance(activity).showInterstitialAd(activity, false, new VpnAdCallback(this), AppManage.app_innerClickCntSwAd);

        }
    }
}
