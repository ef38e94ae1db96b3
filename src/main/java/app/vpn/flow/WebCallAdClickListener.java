/*
 * Handles each click by asking AppManage to show an open-and-interstitial ad for the activity,
 * passing a ReportCallback built from this listener.
 */
package app.vpn.flow;

import android.view.View;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.activity.Web_Call_Activity;

public final class WebCallAdClickListener
  implements View.OnClickListener
{
  public final Web_Call_Activity activity;
  
  public WebCallAdClickListener(Web_Call_Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    AppManage.getInstance(this.activity).showOpenAndInterAd(this.activity, new ReportCallback(this));
  }
}
