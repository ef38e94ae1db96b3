package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

/**
 * VpnStartCompletionCallback —
 * Called when async VPN operation finishes (complete/error).
 */
public final class VpnStartCompletionCallback implements CompletableCallback {
    public final VpnMainStartCallback mainStart;

    public VpnStartCompletionCallback(VpnMainStartCallback mainStart) {
        this.mainStart = mainStart;
    }

    /** Handle vpn error state */
    @Override
    public void error(VpnException e) {
        mainStart.activity.updateUI();
        mainStart.activity.handleError(e);
    }

    /** Handle vpn success/complete state */
    @Override
    public void complete() {
        mainStart.activity.startUIUpdateTask();
    }
}
