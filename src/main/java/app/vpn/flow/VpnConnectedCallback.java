/*
 * Handles the result of a VPN state query. When the state is CONNECTED, it shows a message that
 * ends with the selected country. It then stops the VPN and passes completion to a
 * VpnCompletionCallback that wraps this handler. Other states are ignored.
 */
package app.vpn.flow;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.BuildConfig;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;

public final class VpnConnectedCallback implements Callback<VPNState> {
    public final VpnMainActivity activity;

    public VpnConnectedCallback(VpnMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(VPNState state) {
        // Once connected, report the selected country and stop the current VPN session
        if (state == VPNState.CONNECTED) {
            activity.showMessage(BuildConfig.decodeXorString("") + VpnMainActivity.getSelectedCountry(activity));
            UnifiedSDK.getInstance().getVPN().stop(UtilsVpn.decode(""), new VpnCompletionCallback(this));
        }
    }

    /**
     * Failures are swallowed, so no message is shown and no stop is issued.
     */
    @Override
    public void failure(VpnException e) {

    }
}
