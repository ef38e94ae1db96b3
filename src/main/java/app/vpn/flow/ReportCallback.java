/*
 * Ad SDK callback that, when fired, opens ReportActivity from the host listener's activity and
 * then calls that activity's callcutmehod.
 */
package app.vpn.flow;

import android.content.Intent;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.activity.ReportActivity;

public final class ReportCallback implements AppManage.MyCallback {
    public final WebCallAdClickListener host;

    public ReportCallback(final WebCallAdClickListener host) {
        this.host = host;
    }

    @Override
    public void callbackCall() {
        // The report screen is started before callcutmehod runs, so the new activity launch is
        // queued first.
        host.activity.startActivity(new Intent(host.activity, ReportActivity.class));
        host.activity.callcutmehod();
    }
}
