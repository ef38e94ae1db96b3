/*
 * When run, finishes the listener's activity plus those beneath it in the task that share its
 * affinity.
 */
package app.vpn.flow;

public final class FinishAppRunnable implements Runnable {
    public final DisconnectListener listener;

    public FinishAppRunnable(DisconnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.finishAffinity();
    }
}
