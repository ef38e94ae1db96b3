package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class VpnSplashCompletable implements CompletableCallback {

    public final VpnStartCallback callback;

    public VpnSplashCompletable(VpnStartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void complete() {
        VpnSplashActivity.startUiUpdates(callback.activity);
    }

    @Override
    public void error(VpnException e) {
        // The UI refresh runs before handleError, and both act on the activity held by the
        // VpnStartCallback.
        VpnSplashActivity.callUpdateUI(callback.activity);
        callback.activity.handleError(e);
    }
}
