/*
 * Refreshes the continue screen's UI and remaining-traffic check, then posts the activity's
 * uiUpdater on its UI handler 10 seconds later, so the refresh repeats while that runnable stays
 * queued.
 */
package app.vpn.flow;

import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class ContinueUiUpdater implements Runnable {
    public final ContinueActivity continueActivity;

    public ContinueUiUpdater(ContinueActivity activity) {
        this.continueActivity = activity;
    }

    @Override
    public void run() {
        continueActivity.updateUI();
        continueActivity.checkRemainingTraffic();
        // Schedule the next refresh in 10 seconds
        ContinueActivity.getUiHandler(continueActivity)
                .postDelayed(continueActivity.uiUpdater, 10000L);
    }
}
