package app.vpn.flow;

import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

public final class AdCallbackHandler
        implements AppManage.MyCallback {

    public final InterstitialAdRunner activity;

    public AdCallbackHandler(InterstitialAdRunner interstitialadrunner) {
        this.activity = interstitialadrunner;
    }

    @Override
    public void callbackCall() {
        UtilsVpn.isProgressDismiss();
        ContinueActivity.launchPersonalDetails(activity.callback.activity);
    }

}
