package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class VpnSplashCompletable implements CompletableCallback {

    public final LoginCheckCallback callback;

    public VpnSplashCompletable(LoginCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void complete() {
        VpnSplashActivity.onActionCompleted(callback.activity);
    }

    @Override
    public void error(VpnException e) {
        // onActionFailed runs before handleError, and both act on the activity held by the
        // LoginCheckCallback.
        VpnSplashActivity.onActionFailed(callback.activity);
        callback.activity.handleError(e);
    }
}
