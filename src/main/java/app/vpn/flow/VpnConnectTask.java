/*
 * Per-tick splash check: once a VPN is up it stops and clears the countdown timer and moves on to
 * loading ads; otherwise it may request the connection state.
 */
package app.vpn.flow;

import android.net.VpnService;

import com.calleria.friendchat.livetalk.VPN.ConstVpn;
import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class VpnConnectTask
        implements Runnable {

    public final CountdownTask task;

    public VpnConnectTask(CountdownTask countdownTask) {
        this.task = countdownTask;
    }

    @Override
    public void run() {

        if (ConstVpn.checkVPN(task.activity)) {

            SplashActivity.getTimer(task.activity).cancel();
            SplashActivity.setTimer(task.activity, null);
            ConstVpn.VpnToLoadAds(task.activity);
            return;
        }

        // Requires a logged-in VPN, permission already granted, since prepare returns null, and
        // auto-connect switched on.
        if (ConstVpn.isVpnLogin &&
                VpnService.prepare(task.activity) == null &&
                ConstVpn.isVpnAutoConnect) {

            task.activity.isConnected(new SplashVpnToggleCallback(task.activity));

        }

    }
}
