package app.vpn.flow;

public final class NoOpRunnable implements Runnable {
    public final ContinueCallback1 callback;

    public NoOpRunnable(ContinueCallback1 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
