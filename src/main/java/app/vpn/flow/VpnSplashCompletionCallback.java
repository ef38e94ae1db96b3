/*
 * Reports a VPN operation's outcome to VpnSplashActivity: completion stops its UI updates, and an
 * error calls its UI update routine.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class VpnSplashCompletionCallback implements CompletableCallback {

    public final VpnSplashActivity activity;

    public VpnSplashCompletionCallback(VpnSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        VpnSplashActivity.stopUiUpdates(activity);
    }

    @Override
    public void error(VpnException e) {
        // The exception is not inspected; every error takes this same path.
        VpnSplashActivity.callUpdateUI(activity);
    }
}
