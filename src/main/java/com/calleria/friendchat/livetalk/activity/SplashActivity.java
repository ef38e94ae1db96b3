/*
 * Splash screen that asks AppManage for the remote settings in onCreate and hands the outcome to a
 * SplashCallback. launchWithVpn starts a one-second countdown, then either asks for VPN permission
 * through the launcher registered at construction or connects and schedules SplashStartTask after
 * vpn_sec seconds. launchNext closes the progress dialog and shows the splash ad. The uiUpdater
 * runnable is posted on the main-thread handler and removed in onPause, and each stop also
 * refreshes the VPN state once.
 */
package com.calleria.friendchat.livetalk.activity;

import app.vpn.flow.CountdownTask;
import app.vpn.flow.ExitAppListener;
import app.vpn.flow.SplashAdLaunchCallback;
import app.vpn.flow.SplashCallback;
import app.vpn.flow.SplashStartTask;
import app.vpn.flow.SplashTokenCallback;
import app.vpn.flow.SplashUiUpdater;
import app.vpn.flow.SplashVpnToggleCallback;
import app.vpn.flow.UrlClickListener;
import app.vpn.flow.VpnPermissionResultCallback;
import app.vpn.flow.VpnStateTrackingCallback;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.anchorfree.sdk.UnifiedSDK;
import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.R;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.VPN.VpnBaseActivity;

import java.util.Timer;

/**
 * Loads the settings, connects the VPN first when they ask for it, then opens the next screen.
 */
public class SplashActivity extends VpnBaseActivity {

    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private Timer timer = new Timer();
    public final Runnable uiUpdater = new SplashUiUpdater(this);
    public boolean vpnConnected;
    /**
     * Registered as a field initializer because the Activity Result API only accepts registration
     * before the activity is started; the consent result goes to VpnPermissionResultCallback.
     */
    public ActivityResultLauncher<Intent> vpnPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new VpnPermissionResultCallback(this)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppManage.getInstance(this).getData(new SplashCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        stopUIUpdateTask();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onConnectBtnClick() {
        UtilsVpn.progressDialog(this);
        isConnected(new SplashVpnToggleCallback(this));
    }

    public void updateUI() {
        UnifiedSDK.getVpnState(new VpnStateTrackingCallback(this));
        getCurrentServer(new SplashTokenCallback(this));
    }

    public void startUIUpdateTask() {
        // Removing first leaves at most one pending uiUpdater on the handler, so repeated starts
        // do not stack refreshes.
        stopUIUpdateTask();
        uiHandler.post(uiUpdater);
    }

    public void stopUIUpdateTask() {
        uiHandler.removeCallbacks(uiUpdater);
        updateUI();
    }

    public void showUpdateDialog(String link) {
        showLinkDialog(link);
    }

    public void showRedirectDialog(String link) {
        showLinkDialog(link);
    }

    // OK opens the link and leaves the dialog up; Cancel closes the app.
    private void showLinkDialog(String link) {
        // Builder button listeners dismiss the dialog after they run, so OK gets a null listener
        // here and its real one on the shown button below. setCancelable(false) means back and
        // outside taps cannot close it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(link)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, new ExitAppListener(this))
                .show();
        // getButton only returns the button once the dialog is shown, so this must come after
        // show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new UrlClickListener(this, link));
    }

    public static Handler getUiHandler(SplashActivity splashActivity) {
        return splashActivity.uiHandler;
    }

    public static Timer getTimer(SplashActivity splashActivity) {
        return splashActivity.timer;
    }

    public static Timer setTimer(SplashActivity splashActivity, Timer newTimer) {
        splashActivity.timer = newTimer;
        return newTimer;
    }

    // Watches for the VPN, asks for its permission when needed, else connects and goes on after vpn_sec
    public static void launchWithVpn(SplashActivity splashActivity) {
        splashActivity.timer.scheduleAtFixedRate(new CountdownTask(splashActivity), 1000, 1000);
        Intent intent = VpnService.prepare(splashActivity);
        // prepare returns null when this app may already run a VPN; otherwise the connect step
        // waits for the result of the system consent screen.
        if (intent != null) {
            splashActivity.vpnPermissionLauncher.launch(intent);
            return;
        }
        splashActivity.onConnectBtnClick();
        // vpn_sec is text from the settings: "5" delays SplashStartTask by 5000 ms, and a
        // non-numeric value makes parseInt throw.
        new Handler().postDelayed(new SplashStartTask(splashActivity), Integer.parseInt(AppManage.vpn_sec) * 1000L);
    }

    public static void launchNext(SplashActivity splashActivity) {
        UtilsVpn.isProgressDismiss();
        // showSplashAd calls its callback synchronously, so SplashAdLaunchCallback runs before
        // this method returns.
        AppManage.getInstance(splashActivity).showSplashAd(splashActivity, new SplashAdLaunchCallback(splashActivity));
    }
}
