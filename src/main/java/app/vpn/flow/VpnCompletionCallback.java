/*
 * Completion callback for a VPN SDK step started by a VpnConnectedCallback; both outcomes end in
 * the host activity's connectToVpn.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

public final class VpnCompletionCallback implements CompletableCallback {
    public final VpnConnectedCallback host;

    public VpnCompletionCallback(final VpnConnectedCallback host) {
        this.host = host;
    }

    @Override
    public void complete() {
        host.activity.connectToVpn();
    }

    @Override
    public void error(VpnException e) {
        // On error, an empty country is passed to setSelectedCountry before the same connectToVpn
        // call that complete() makes.
        VpnMainActivity.setSelectedCountry(host.activity, "");
        host.activity.connectToVpn();
    }
}
