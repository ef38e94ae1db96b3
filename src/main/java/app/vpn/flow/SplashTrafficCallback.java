/*
 * Handles the remaining-traffic result for the VPN splash screen in the same way as the
 * main-screen version. Success does nothing, while failure refreshes the splash UI and hands the
 * error to handleError.
 */
package app.vpn.flow;

import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class SplashTrafficCallback implements Callback<RemainingTraffic> {
    public final VpnSplashActivity splashActivity;

    public SplashTrafficCallback(VpnSplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void success(RemainingTraffic traffic) {
    }

    @Override
    public void failure(VpnException error) {
        // The UI is refreshed through the static callUpdateUI helper, not an instance method.
        VpnSplashActivity.callUpdateUI(splashActivity);
        splashActivity.handleError(error);
    }
}
