/*
 * Answers a current-server request from the VPN state it receives. When connected, it asks the SDK
 * for the session status through a VpnSessionCallback that holds this object. In any other state
 * it passes the main screen's selected country to the wrapped callback at once, and a failed state
 * read goes straight to that callback.
 */
package app.vpn.flow;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

public final class CurrentServerCallback implements Callback<VPNState> {
    public final VpnMainActivity activity;
    public final Callback callback;

    public CurrentServerCallback(VpnMainActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void success(VPNState state) {
        if (state == VPNState.CONNECTED) {
            UnifiedSDK.getStatus(new VpnSessionCallback(this));
        } else {
            callback.success(VpnMainActivity.getSelectedCountry(activity));
        }
    }

    @Override
    public void failure(VpnException e) {
        callback.failure(e);
    }
}
