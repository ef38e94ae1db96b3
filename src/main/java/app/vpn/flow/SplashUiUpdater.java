/*
 * Refreshes the splash screen's UI and remaining-traffic check, then posts the activity's
 * uiUpdater on its UI handler with a 10000 ms delay, which forms a repeating refresh loop.
 */
package app.vpn.flow;

import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class SplashUiUpdater implements Runnable {
    public final SplashActivity splashActivity;

    public SplashUiUpdater(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void run() {
        splashActivity.updateUI();
        splashActivity.checkRemainingTraffic();
        // Schedule the next refresh in 10 seconds
        SplashActivity.getUiHandler(splashActivity)
                .postDelayed(splashActivity.uiUpdater, 10000L);
    }
}
