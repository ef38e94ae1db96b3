/*
 * Completion handler that reaches VpnSplashActivity through the wrapped RegionStateCallback and
 * calls connectToVpn whether the operation completes or fails.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class VpnSplashCallback implements CompletableCallback {
    public final RegionStateCallback callback;

    public VpnSplashCallback(RegionStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void complete() {
        callback.activity.connectToVpn();
    }

    @Override
    public void error(VpnException e) {
        // On error the selected server is set to an empty string before connecting.
        VpnSplashActivity.setSelectedServer(callback.activity, "");
        callback.activity.connectToVpn();
    }
}
