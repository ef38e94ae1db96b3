/*
 * Turns a Boolean connection check into a toggle: a connected VPN is disconnected, a disconnected
 * one is connected, and a failed check falls back to the ad path.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;

public final class VpnConnectionCallback implements Callback<Boolean> {

    public final VpnCheckRunnable owner;

    public VpnConnectionCallback(VpnCheckRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void success(Boolean isConnected) {
        // A null Boolean would throw here on unboxing.
        if (isConnected) {
            owner.holder.activity.disconnectFromVnp();
        } else {
            owner.holder.activity.connectToVpn();
        }
    }

    @Override
    public void failure(VpnException e) {
        ConstVpn.VpnToLoadAds(owner.holder.activity);
    }
}
