/*
 * Handles the remaining-traffic result for the VPN main screen. A successful answer is ignored,
 * while a failure refreshes the screen and then passes the error to the activity's handler.
 */
package app.vpn.flow;

import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

public final class MainTrafficCallback implements Callback<RemainingTraffic> {
    public final VpnMainActivity mainActivity;

    public MainTrafficCallback(VpnMainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void success(RemainingTraffic traffic) {
    }

    @Override
    public void failure(VpnException error) {
        // The UI refresh runs before handleError is called.
        mainActivity.updateUI();
        mainActivity.handleError(error);
    }
}
