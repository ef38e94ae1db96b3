/*
 * Click handler that dismisses its dialog, asks VpnMainActivity to disconnect the VPN, and then
 * schedules FinishAppRunnable for a quarter second later.
 */
package app.vpn.flow;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class DisconnectListener implements View.OnClickListener {
    public final ContinueActivity activity;
    public final Dialog dialog;

    public DisconnectListener(ContinueActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        VpnMainActivity.vpnDisconnect(activity);

        // The no-argument Handler binds to the calling thread's looper, so the runnable runs on
        // the UI thread that delivered this click.
        new Handler().postDelayed(new FinishAppRunnable(this), 250L);
    }
}
