/*
 * Handles the result of a VPN main-screen operation. On success it stops the periodic UI update
 * task; on error it only redraws the UI and does not stop the update task.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

public final class VpnMainCompletionCallback implements CompletableCallback {
    public final VpnMainActivity mainActivity;

    public VpnMainCompletionCallback(VpnMainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void complete() {
        mainActivity.stopUIUpdateTask();
    }

    @Override
    public void error(VpnException error) {
        mainActivity.updateUI();
    }
}
