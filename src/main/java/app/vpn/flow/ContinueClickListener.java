/*
 * Click handler for ContinueActivity that chooses between the VPN flow and an interstitial ad. The
 * VPN branch is taken only when the VPN check fails, no VPN permission is stored, and
 * splash_start_vpn matches the value from CountryData.decodeString; every other case shows the ad.
 */
package app.vpn.flow;

import android.view.View;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.AppPreferenceVpn;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;
import com.calleria.friendchat.livetalk.VPN.CountryData;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class ContinueClickListener implements View.OnClickListener {
    public final ContinueActivity activity;

    public ContinueClickListener(ContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without an active VPN or granted VPN permission, start the VPN flow instead of showing the ad
        if (!ConstVpn.checkVPN(activity)) {
            if (!new AppPreferenceVpn(activity).getVpnPermission()) {
                // The comparison ignores case, and the return means no ad is shown for this click.
                if (AppManage.splash_start_vpn.equalsIgnoreCase(CountryData.decodeString(""))) {
                    ContinueActivity.postUpdateUI(activity);
                    return;
                }
            }
        }

        // The ad uses the inner-click count setting, and ContinueClickAdCallback receives this
        // listener as its context.
        AppManage.getInstance(activity).showInterstitialAd(activity, false,
                new ContinueClickAdCallback(this), AppManage.app_innerClickCntSwAd);
    }
}
