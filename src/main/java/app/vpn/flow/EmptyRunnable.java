/*
 * Runnable that holds a SplashTokenCallback reference but does nothing when run.
 */
package app.vpn.flow;

public final class EmptyRunnable implements Runnable {

    public final SplashTokenCallback callback;

    public EmptyRunnable(SplashTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
