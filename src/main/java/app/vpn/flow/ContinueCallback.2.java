package app.vpn.flow;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class ContinueCallback implements AppManage.MyCallback {

    public final ContinueClickListener listener;

    public ContinueCallback(ContinueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void callbackCall() {
        ContinueActivity.launchPersonalDetails(listener.activity);
    }
}
