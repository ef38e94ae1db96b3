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
        // onLoginSucceeded takes the activity as an argument, so this callback keeps no login
        // state of its own.
        VpnMainActivity.onLoginSucceeded(activity);
    }

    @Override
    public void failure(VpnException e) {
        // onLoginFailed runs before handleError, and every VpnException reaches the activity
        // unfiltered.
        VpnMainActivity.onLoginFailed(activity);
        activity.handleError(e);
    }
}
