/*
 * Wraps a ContinueVpnCallback in a Runnable so it can be posted to the UI thread; running it does
 * nothing further.
 */
package app.vpn.flow;

public final class ContinueUiTask implements Runnable {
    public final ContinueVpnCallback callback;

    public ContinueUiTask(final ContinueVpnCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
