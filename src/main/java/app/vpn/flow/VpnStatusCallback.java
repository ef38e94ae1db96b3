/*
 * Receives the VPN SDK's boolean running-state result for the held VpnMainActivity; neither
 * success nor failure acts on the result or the exception.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

public final class VpnStatusCallback implements Callback<Boolean> {
    public final VpnMainActivity vpnActivity;

    public VpnStatusCallback(final VpnMainActivity vpnActivity) {
        this.vpnActivity = vpnActivity;
    }

    @Override
    public void success(final Boolean isRunning) {
    }

    @Override
    public void failure(final VpnException e) {
    }
}
