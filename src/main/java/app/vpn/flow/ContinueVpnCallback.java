/*
 * Handles the VPN SDK's string result for ContinueActivity by posting a ContinueUiTask to the UI
 * thread on success; a failure is ignored.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class ContinueVpnCallback implements Callback<String> {
    public final ContinueActivity activity;

    public ContinueVpnCallback(final ContinueActivity activity) {
        this.activity = activity;
    }

    /**
     * The server string is not used; SDK callbacks may arrive off the main thread, so the work is
     * handed to runOnUiThread.
     */
    @Override
    public void success(String server) {
        activity.runOnUiThread(new ContinueUiTask(this));
    }

    @Override
    public void failure(VpnException e) {
    }
}
