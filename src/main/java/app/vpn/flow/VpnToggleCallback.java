/*
 * Toggles the VPN for ContinueActivity from the SDK's running-state answer: a running tunnel is
 * disconnected and a stopped one is connected.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class VpnToggleCallback implements Callback<Boolean> {
    public final ContinueActivity activity;

    public VpnToggleCallback(final ContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Boolean isRunning) {
        // For example, true leads to disconnectFromVnp and false to connectToVpn; a failure leaves
        // the connection untouched.
        if (isRunning) {
            activity.disconnectFromVnp();
        } else {
            activity.connectToVpn();
        }
    }

    @Override
    public void failure(VpnException e) {
    }
}
