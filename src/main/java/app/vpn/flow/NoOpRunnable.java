/*
 * Keeps a reference to a WebCallChromeClient and does nothing when run.
 */
package app.vpn.flow;

public final class NoOpRunnable implements Runnable {
    public final WebCallChromeClient callback;

    public NoOpRunnable(WebCallChromeClient callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
