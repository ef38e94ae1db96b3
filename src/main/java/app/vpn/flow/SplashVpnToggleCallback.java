/*
 * Receives the VPN running state and flips it: true disconnects the splash activity's VPN, and
 * false connects it. A failed state query is ignored, so nothing changes.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class SplashVpnToggleCallback implements Callback<Boolean> {
    public final SplashActivity splashActivity;

    public SplashVpnToggleCallback(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void success(Boolean isRunning) {
        // The Boolean is unboxed here, so a null value would throw NullPointerException.
        if (isRunning) {
            splashActivity.disconnectFromVnp();
        } else {
            splashActivity.connectToVpn();
        }
    }

    @Override
    public void failure(VpnException error) {
    }
}
