/*
 * When run, hands the activity held by the given VpnPermissionResultCallback to
 * SplashActivity.launchNext; the activity is read at run time, not at construction.
 */
package app.vpn.flow;

import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class SplashNavigateTask implements Runnable {

    public final VpnPermissionResultCallback callback;

    public SplashNavigateTask(VpnPermissionResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SplashActivity.launchNext(callback.activity);
    }
}
