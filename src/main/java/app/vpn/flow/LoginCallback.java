/*
 * Receives the User result of an SDK login call and refreshes the splash activity's UI on both
 * outcomes before acting on the result.
 */
package app.vpn.flow;

import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class LoginCallback implements Callback<User> {
    public final VpnSplashActivity activity;

    public LoginCallback(VpnSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(User user) {
        VpnSplashActivity.callUpdateUI(activity);
        // On success the connect step starts at once, with no button press needed.
        activity.onConnectBtnClick();
    }

    @Override
    public void failure(VpnException e) {
        VpnSplashActivity.callUpdateUI(activity);
        activity.handleError(e);
    }
}
