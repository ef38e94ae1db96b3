/*
 * Shows an interstitial ad on the activity held by a VpnPermissionCallback, and passes an
 * AdCallbackHandler built from this runner to receive the ad's outcome.
 */
package app.vpn.flow;

import com.pesonal.adsdk.AppManage;

public final class InterstitialAdRunner implements Runnable {
    public final VpnPermissionCallback callback;

    public InterstitialAdRunner(VpnPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The false flag and the app_innerClickCntSwAd counter go to the ad SDK as they are.
        AppManage.getInstance(callback.activity)
                .showInterstitialAd(
                        callback.activity,
                        false,
                        new AdCallbackHandler(this),
                        AppManage.app_innerClickCntSwAd);
    }
}
