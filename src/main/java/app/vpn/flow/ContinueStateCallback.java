/*
 * Mirrors the reported VPN state into the activity's vpnFlag: CONNECTED sets it, IDLE clears it,
 * and any other state or a failure leaves it unchanged.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class ContinueStateCallback
  implements Callback<VPNState>
{
  public final ContinueActivity activity;
  
  public ContinueStateCallback(ContinueActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void failure(VpnException e) {}
  
  @Override
  public void success(VPNState vpnState)
  {
    // Only CONNECTED and IDLE are handled; default returns early, so the clearing step after the
    // switch runs for IDLE alone.
    switch (vpnState)
    {
    default: 
      return;
    case CONNECTED: 
      if (!this.activity.vpnFlag)
      {
        this.activity.vpnFlag = true;
        return;
      }
      return;
    case IDLE: 
      break;
    }
    if (this.activity.vpnFlag) {
      this.activity.vpnFlag = false;
    }
  }
}
