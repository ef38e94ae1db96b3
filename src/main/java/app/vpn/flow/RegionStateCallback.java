/*
 * Acts on a VPN state read from the splash screen, and only CONNECTED leads anywhere. It then
 * shows a message built from the selected server and stops the VPN with a VpnSplashCallback that
 * holds this object for the next step; every other state is ignored.
 */
package app.vpn.flow;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.BuildConfig;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class RegionStateCallback implements Callback<VPNState> {
    public final VpnSplashActivity activity;

    public RegionStateCallback(VpnSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(VPNState state) {
        // Once connected, report the selected region and stop the session so it restarts there
        if (state == VPNState.CONNECTED) {
            VpnSplashActivity.showMessageOn(activity, BuildConfig.decodeXorString("") + VpnSplashActivity.getSelectedServer(activity));
            UnifiedSDK.getInstance().getVPN().stop(UtilsVpn.decode(""), new VpnSplashCallback(this));
        }
    }

    /**
     * A failed state read leaves the splash as it is.
     */
    @Override
    public void failure(VpnException e) {
    }
}
