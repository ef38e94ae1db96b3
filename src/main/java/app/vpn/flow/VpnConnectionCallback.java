package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;

public final class VpnConnectionCallback implements Callback<Boolean> {

    public final VpnToggleAction owner;

    public VpnConnectionCallback(VpnToggleAction owner) {
        this.owner = owner;
    }

    @Override
    public void success(Boolean isConnected) {
        if (isConnected) {
            owner.parent.activity.disconnectFromVnp();
        } else {
            owner.parent.activity.connectToVpn();
        }
    }

    @Override
    public void failure(VpnException e) {
        ConstVpn.VpnToLoadAds(owner.parent.activity);
    }
}
