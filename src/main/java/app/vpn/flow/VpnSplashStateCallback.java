/*
 * Passes a VPN state query result to a wrapped callback: when connected it queries
 * UnifiedSDK.getStatus through a VpnCountryCallback, otherwise it passes the splash activity's
 * selected server straight on; failures are forwarded unchanged.
 */
package app.vpn.flow;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

public final class VpnSplashStateCallback
  implements Callback<VPNState>
{
  public final Callback callback;
  public final VpnSplashActivity vpnSplashActivity;
  
  public VpnSplashStateCallback(VpnSplashActivity activity, Callback callback)
  {
    this.vpnSplashActivity = activity;
    this.callback = callback;
  }
  
  @Override
  public void failure(VpnException e)
  {
    this.callback.failure(e);
  }
  
  @Override
  public void success(VPNState vpnState)
  {
    // Any other state, including IDLE, skips the status lookup.
    if (vpnState == VPNState.CONNECTED)
    {
      UnifiedSDK.getStatus(new VpnCountryCallback(this));
      return;
    }
    this.callback.success(VpnSplashActivity.getSelectedServer(this.vpnSplashActivity));
  }
}
