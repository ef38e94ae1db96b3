/*
 * Adapts a VPNState query into a Boolean for the wrapped callback.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

public final class VpnStateForwardCallback implements Callback<VPNState> {

    public final VpnMainActivity activity;
    public final Callback callback;

    public VpnStateForwardCallback(VpnMainActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void success(VPNState vpnState) {
        // Only CONNECTED maps to true; every other state reports false.
        callback.success(vpnState == VPNState.CONNECTED);
    }

    @Override
    public void failure(VpnException e) {

        // A failed query is reported as not connected, so the wrapped callback never receives a
        // failure from this class.
        callback.success(false);
    }
}
