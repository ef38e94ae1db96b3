/*
 * Turns the result of a VPN state query into a yes-or-no answer for the wrapped callback, so the
 * caller only learns whether the tunnel is up.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class ConnectedStateCallback implements Callback<VPNState> {

    public final VpnSplashActivity activity;
    public final Callback callback;

    public ConnectedStateCallback(VpnSplashActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void success(VPNState vpnState) {
        // Only CONNECTED gives true; states such as connecting or idle give false.
        callback.success(vpnState == VPNState.CONNECTED);
    }

    @Override
    public void failure(VpnException e) {
        // A failed query is reported as false, and the exception itself is dropped.
        callback.success(false);

    }
}
