/*
 * Supplies a country to the splash VPN flow: a session success passes on the server country from
 * its credentials, and a failure falls back to the server selected on the splash screen.
 */
package app.vpn.flow;

import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.compat.CredentialsCompat;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class VpnCountryCallback
        implements Callback<SessionInfo> {

    public final VpnSplashStateCallback callback;

    public VpnCountryCallback(VpnSplashStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(SessionInfo sessionInfo) {
        callback.callback.success(CredentialsCompat.getServerCountry(sessionInfo.getCredentials()));
    }

    @Override
    public void failure(VpnException e) {
        // Both paths report through success, so the waiting callback never receives a failure.
        callback.callback.success(VpnSplashActivity.getSelectedServer(callback.vpnSplashActivity));
    }

}
