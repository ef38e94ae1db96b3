/*
 * Bridges a Timer firing on a background thread to VPN-check work run on the activity's UI thread.
 */
package app.vpn.flow;

import com.calleria.friendchat.livetalk.activity.ContinueActivity;

import java.util.TimerTask;

public final class ContinueTimerTask extends TimerTask {
    public final ContinueActivity activity;

    public ContinueTimerTask(ContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new VpnCheckRunnable(this));
    }
}
