package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

/**
 * VpnCompletionCallback —
 * Called when async VPN operation finishes (complete/error).
 */
public final class VpnCompletionCallback implements CompletableCallback {
    public final VpnMainStartCallback mainStart;

    public VpnCompletionCallback(VpnMainStartCallback mainStart) {
        this.mainStart = mainStart;
    }

    /** Handle vpn error state */
    @Override
    public void error(VpnException e) {
        VpnMainActivity.refreshUi(mainStart.activity);
        mainStart.activity.handleError(e);
    }

    /** Handle vpn success/complete state */
    @Override
    public void complete() {
        VpnMainActivity.startUiUpdateTaskFor(mainStart.activity);
    }
}
