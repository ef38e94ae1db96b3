/*
 * Starts VpnMainActivity from the splash activity once the ad SDK reports that its splash ad step
 * is finished.
 */
package app.vpn.flow;

import android.content.Intent;

import com.pesonal.adsdk.OnSplashAdCallBack;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;
import com.calleria.friendchat.livetalk.activity.SplashActivity;

public final class SplashAdLaunchCallback implements OnSplashAdCallBack {

    public final SplashActivity activity;

    public SplashAdLaunchCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdCallBackSplash() {
        // The splash activity serves as the intent's context, so the launch happens from that
        // screen.
        Intent i = new Intent(activity, VpnMainActivity.class);
        activity.startActivity(i);
    }
}
