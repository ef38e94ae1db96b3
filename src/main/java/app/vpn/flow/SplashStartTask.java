/*
 * Runnable that sends the held SplashActivity on to its next screen through launchNext, for code
 * that schedules this step instead of calling it directly.
 */
package app.vpn.flow;

import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class SplashStartTask implements Runnable {
    public final SplashActivity splashActivity;

    public SplashStartTask(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        SplashActivity.launchNext(splashActivity);
    }
}
