/*
 * Ad callback that, when AppManage invokes callbackCall, hands control to the held
 * Web_Call_Activity by calling its callcutmehod.
 */
package app.vpn.flow;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.activity.Web_Call_Activity;

public final class AdCallback implements AppManage.MyCallback {
    public final Web_Call_Activity activity;

    public AdCallback(Web_Call_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackCall() {
        activity.callcutmehod();
    }
}
