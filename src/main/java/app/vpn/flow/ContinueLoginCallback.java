/*
 * Records the outcome of a VPN login in the shared ConstVpn.isVpnLogin flag; on failure it also
 * hands the activity to ConstVpn.VpnToLoadAds.
 */
package app.vpn.flow;

import android.app.Activity;

import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;

public final class ContinueLoginCallback
  implements Callback<User>
{
  public final Activity activity;
  
  public ContinueLoginCallback(Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void failure(VpnException vpnException)
  {
    // Cleared before the ad step, so code reading the flag sees the login as failed.
    ConstVpn.isVpnLogin = false;
    ConstVpn.VpnToLoadAds(this.activity);
  }
  
  @Override
  public void success(User user)
  {
    ConstVpn.isVpnLogin = true;
  }
}
