package app.vpn.flow;

import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

public final class VpnLoginCallback implements Callback<User> {

    public final VpnMainActivity activity;

    public VpnLoginCallback(VpnMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(User result) {
        // The activity keeps the login state; this callback only refreshes its UI.
        activity.updateUI();
    }

    @Override
    public void failure(VpnException e) {
        // The UI refresh runs before handleError, and every VpnException reaches the activity
        // unfiltered.
        activity.updateUI();
        activity.handleError(e);
    }
}
