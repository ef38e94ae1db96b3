/*
 * Callback for a Boolean result whose success and failure handlers are both empty, so neither the
 * result nor a VpnException reaches the VpnSplashActivity it holds.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class LoggedInCallback implements Callback<Boolean> {

    public final VpnSplashActivity activity;

    public LoggedInCallback(VpnSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Boolean result) {}

    @Override
    public void failure(VpnException e) {}
}
