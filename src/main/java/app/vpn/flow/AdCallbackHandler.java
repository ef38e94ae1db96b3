/*
 * Reacts to the ad SDK's completion callback by dismissing the VPN progress indicator, then
 * opening the personal-details screen from the activity held by the runner's callback.
 */
package app.vpn.flow;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class AdCallbackHandler
        implements AppManage.MyCallback {

    public final InterstitialAdRunner runner;

    public AdCallbackHandler(InterstitialAdRunner runner) {
        this.runner = runner;
    }

    @Override
    public void callbackCall() {
        UtilsVpn.isProgressDismiss();
        ContinueActivity.launchPersonalDetails(runner.callback.activity);
    }

}
