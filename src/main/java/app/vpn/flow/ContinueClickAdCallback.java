/*
 * Ad-finished callback that opens the personal-details step on the activity held by its
 * ContinueClickListener; AppManage's show methods call it at once.
 */
package app.vpn.flow;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class ContinueClickAdCallback implements AppManage.MyCallback {

    public final ContinueClickListener listener;

    public ContinueClickAdCallback(ContinueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void callbackCall() {
        ContinueActivity.launchPersonalDetails(listener.activity);
    }
}
