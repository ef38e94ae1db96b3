package app.vpn.flow;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

// Ad callback: dismisses the VPN progress and moves on from the continue screen
public final class VpnAdCallback implements AppManage.MyCallback {
    public final VpnAdTask task;

    public VpnAdCallback(VpnAdTask task) {
        this.task = task;
    }

    @Override
    public void callbackCall() {
        UtilsVpn.isProgressDismiss();
        ContinueActivity.launchPersonalDetails(task.activity);
    }
}
