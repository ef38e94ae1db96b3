/*
 * When run, asks AppManage to show an interstitial ad on the VpnAdTask's activity, passing a
 * ContinueCallback that wraps this task.
 */
package app.vpn.flow;

import com.pesonal.adsdk.AppManage;

public final class InterstitialAdTask implements Runnable {

    public final VpnAdTask task;

    public InterstitialAdTask(VpnAdTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppManage.getInstance(task.activity).showInterstitialAd(task.activity, false
                , new ContinueCallback(this), AppManage.app_innerClickCntSwAd);
    }
}
