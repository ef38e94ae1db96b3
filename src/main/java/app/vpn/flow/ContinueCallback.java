/*
 * Ad callback that, when invoked, dismisses the VPN progress indicator and then calls
 * ContinueActivity.launchPersonalDetails with the activity reached through task.task.activity.
 */
package app.vpn.flow;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class ContinueCallback implements AppManage.MyCallback {
    public final InterstitialAdTask task;

    public ContinueCallback(InterstitialAdTask task) {
        this.task = task;
    }

    @Override
    public void callbackCall() {
        UtilsVpn.isProgressDismiss();

        ContinueActivity.launchPersonalDetails(task.task.activity);

    }
}
