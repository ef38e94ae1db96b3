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
  
  public VpnSplashStateCallback(VpnSplashActivity paramVpnSplashActivity, Callback paramCallback)
  {
    this.vpnSplashActivity = paramVpnSplashActivity;
    this.callback = paramCallback;
  }
  
  @Override
  public void failure(VpnException paramVpnException)
  {
    this.callback.failure(paramVpnException);
  }
  
  @Override
  public void success(VPNState paramVPNState)
  {
    if (paramVPNState == VPNState.CONNECTED)
    {
      UnifiedSDK.getStatus(new VpnCountryCallback(this));
      return;
    }
    this.callback.success(VpnSplashActivity.getSelectedServer(this.vpnSplashActivity));
  }
}
