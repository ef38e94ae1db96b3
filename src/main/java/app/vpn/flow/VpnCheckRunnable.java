/*
 * Runs for the activity held by a ContinueTimerTask: if ConstVpn.checkVPN is false it may start a
 * connection check, otherwise it stops the countdown timer, calls ConstVpn.VpnToLoadAds and may
 * show a native ad.
 */
package app.vpn.flow;

import android.net.VpnService;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.R;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class VpnCheckRunnable
  implements Runnable
{
  public final ContinueTimerTask holder;
  
  public VpnCheckRunnable(ContinueTimerTask task)
  {
    this.holder = task;
  }
  
  @Override
  public void run()
  {
    if (!ConstVpn.checkVPN(this.holder.activity))
    {
      // The connection check runs only if login succeeded, VpnService.prepare returns null
      // (permission already granted), and auto-connect is on.
      if ((!ConstVpn.isVpnLogin) || (VpnService.prepare(this.holder.activity) != null) || (!ConstVpn.isVpnAutoConnect)) {
        return;
      }
      this.holder.activity.isConnected(new VpnConnectionCallback(this));
      return;
    }
    // The timer is cancelled before its reference is cleared.
    ContinueActivity.getCountdownTimer(this.holder.activity).cancel();
    ContinueActivity.setCountdownTimer(this.holder.activity, null);
    ConstVpn.VpnToLoadAds(this.holder.activity);
    if (AppManage.Continue_Screen_Native_MoreApp.equalsIgnoreCase(UtilsVpn.resolveString("")))
    {
      AppManage.getInstance(this.holder.activity).showNative1(this.holder.activity.findViewById(R.id.fmNative), this.holder.activity.findViewById(R.id.llBg));
      return;
    }
  }
}
