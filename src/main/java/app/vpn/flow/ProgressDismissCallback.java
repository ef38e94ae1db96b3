/*
 * Runs when the ad SDK calls back: it calls the VPN progress-dismiss helper, then opens the
 * personal details screen from the permission callback's activity.
 */
package app.vpn.flow;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class ProgressDismissCallback implements AppManage.MyCallback {
    public final VpnPermissionCallback callback;

    public ProgressDismissCallback(VpnPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callbackCall() {
        // Called only for its effect; any result is discarded.
        UtilsVpn.isProgressDismiss();
        ContinueActivity.launchPersonalDetails(callback.activity);
    }
}
