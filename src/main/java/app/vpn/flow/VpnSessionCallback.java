/*
 * Turns a session lookup result into a country and passes it on through the callback held by the
 * CurrentServerCallback.
 */
package app.vpn.flow;

import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.compat.CredentialsCompat;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

public final class VpnSessionCallback implements Callback<SessionInfo> {
    public final CurrentServerCallback statusCallback;

    public VpnSessionCallback(CurrentServerCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public void success(SessionInfo sessionInfo) {
        // The country comes from the live session's credentials.
        statusCallback.callback.success(CredentialsCompat.getServerCountry(sessionInfo.getCredentials()));
    }

    @Override
    public void failure(VpnException e) {
        // The error is swallowed: the activity's selected country is passed to success instead.
        statusCallback.callback.success(VpnMainActivity.getSelectedCountry(statusCallback.activity));
    }
}
