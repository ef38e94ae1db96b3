/*
 * Timer tick that runs the splash screen's VPN connection check on that activity's UI thread.
 */
package app.vpn.flow;

import com.calleria.friendchat.livetalk.activity.SplashActivity;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {

    public final SplashActivity activity;

    public CountdownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer callbacks run off the main thread, so the check is posted.
        activity.runOnUiThread(new VpnConnectTask(this));
    }

}
