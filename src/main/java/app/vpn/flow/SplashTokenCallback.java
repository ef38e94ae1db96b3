/*
 * Receives a string result from a VPN SDK call and, on success, posts an EmptyRunnable built from
 * this callback to the splash activity's UI thread; failures are ignored.
 */
package app.vpn.flow;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class SplashTokenCallback
  implements Callback<String>
{
  public final SplashActivity activity;
  
  public SplashTokenCallback(SplashActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void failure(VpnException vpnException) {}
  
  @Override
  public void success(String server)
  {
    this.activity.runOnUiThread(new EmptyRunnable(this));
  }
}
