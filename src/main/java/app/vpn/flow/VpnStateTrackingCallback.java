/*
 * Mirrors the VPN state into SplashActivity.vpnConnected: IDLE clears the flag and CONNECTED sets
 * it, while other states and failures leave it unchanged.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class VpnStateTrackingCallback implements Callback<VPNState> {

    public final SplashActivity activity;

    public VpnStateTrackingCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(VPNState vpnState) {
        switch (vpnState) {
            case IDLE:
                if (activity.vpnConnected) {
                    activity.vpnConnected = false;
                }
                break;

            case CONNECTED:
                if (!activity.vpnConnected) {
                    activity.vpnConnected = true;
                }
                break;
            // States other than IDLE and CONNECTED keep the last value, so the flag reflects the
            // latest settled state.
            default:
                break;
        }
    }

    /**
     * A failed query leaves vpnConnected as it was.
     */
    @Override
    public void failure(VpnException e) {
        // NOP
    }
}
