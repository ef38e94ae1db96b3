/*
 * Runs the continue screen. On creation it picks one of three ad paths from VPN and preference
 * checks: show a native ad directly, load ads through the VPN helper, or start a repeating
 * one-second timer task. It then wires the start button and an optional three-column more-apps
 * grid. UI refreshes go through a main-looper Handler that posts uiUpdater: starting always clears
 * a pending post first, and stopping clears it and runs one updateUI pass that queries VPN state
 * and the current server. Back press opens an exit dialog, and destruction disconnects the VPN.
 */
package com.calleria.friendchat.livetalk.activity;

import app.vpn.flow.VpnAdTask;
import app.vpn.flow.DialogDismissListener;
import app.vpn.flow.ContinueVpnCallback;
import app.vpn.flow.VpnToggleCallback;
import app.vpn.flow.ContinueClickListener;
import app.vpn.flow.DisconnectListener;
import app.vpn.flow.ContinueStateCallback;
import app.vpn.flow.ContinueTimerTask;
import app.vpn.flow.VpnPermissionCallback;
import app.vpn.flow.ContinueUiUpdater;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.AppPreferenceVpn;
import com.calleria.friendchat.livetalk.AdapterMoreApp;
import com.calleria.friendchat.livetalk.R;
import com.calleria.friendchat.livetalk.VPN.ConstVpn;
import com.calleria.friendchat.livetalk.VPN.UtilsVpn;
import com.calleria.friendchat.livetalk.VPN.VpnBaseActivity;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;
import com.calleria.friendchat.livetalk.util.PermissionUtil;

import java.util.Timer;

public class ContinueActivity extends VpnBaseActivity {

    /**
     * Bound to the main looper, so uiUpdater runs on the UI thread whichever thread posts it.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Tasks scheduled on this Timer run on its own background thread, not the UI thread.
     * setCountdownTimer can replace this instance.
     */
    private Timer countdownTimer = new Timer();
    /**
     * The same final instance is both posted and removed, which matters because removeCallbacks
     * matches the Runnable by identity.
     */
    public final Runnable uiUpdater = new ContinueUiUpdater(this);

    /**
     * Assigned only inside showAdsIfNeeded, so getAppPreference returns null until onCreate has
     * reached that call.
     */
    private AppPreferenceVpn appPreference;

    /**
     * This and vpnFlag are read from shared preferences only on the vpn_flag branch of
     * showAdsIfNeeded. Otherwise they keep their default of false.
     */
    public boolean vpnSaved;
    private RecyclerView moreAppsView;

    public boolean vpnFlag;
    public boolean isProcessing = false;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> vpnPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new VpnPermissionCallback(this)
    );


    @Override
    public void checkRemainingTraffic() {

    }

    @Override
    public void chooseServer() {

    }

    @Override
    public void connectToVpn() {

    }

    @Override
    public void disconnectFromVnp() {

    }

    @Override
    public void getCurrentServer(Callback<String> callback) {

    }

    @Override
    public void isConnected(Callback<Boolean> callback) {

    }

    @Override
    public void isLoggedIn(Callback<Boolean> callback) {

    }

    @Override
    public void loginToVpn() {

    }

    public void showMessage(String message) {

    }

    /**
     * Shows the progress dialog first. The VPN connection check then continues in
     * VpnToggleCallback.
     */
    public void onConnectBtnClick() {
        UtilsVpn.progressDialog(this);
        isConnected(new VpnToggleCallback(this));
    }

    /**
     * Every branch returns. Only the middle branch can skip ads entirely, when the country check
     * fails and the timer is started instead.
     */
    private void showAdsIfNeeded() {
        appPreference = new AppPreferenceVpn(this);
        // Any one of the three conditions is enough to take the native-ad-only path, which never
        // calls VpnToLoadAds.
        if (ConstVpn.checkVPN(this) || new AppPreferenceVpn(this).getVpnPermission() ||
                !AppManage.splash_start_vpn.equalsIgnoreCase(PermissionUtil.decodeText(""))) {
            if (AppManage.Continue_Screen_Native_MoreApp.equalsIgnoreCase(PermissionUtil.decodeText("")))
                AppManage.getInstance(this).showNative1(findViewById(R.id.fmNative), findViewById(R.id.llBg));
            return;
        } else if (AppManage.vpn_flag.equalsIgnoreCase(UtilsVpn.decodeString(""))) {
            vpnFlag = getSharedPreferences(PermissionUtil.decodeText(""), MODE_PRIVATE)
                    .getBoolean(UtilsVpn.decodeString(""), false);
            vpnSaved = getSharedPreferences(PermissionUtil.decodeText(""), MODE_PRIVATE)
                    .getBoolean(UtilsVpn.decodeString(""), false);
            if (!appPreference.getIsCountrySame()) {
                // The first run comes after 1000 ms and then every 1000 ms. Timer throws
                // IllegalStateException here if it was already cancelled.
                countdownTimer.scheduleAtFixedRate(new ContinueTimerTask(this), 1000, 1000);
                return;
            }
            ConstVpn.VpnToLoadAds(this);
            if (AppManage.Continue_Screen_Native_MoreApp.equalsIgnoreCase(PermissionUtil.decodeText("")))
                AppManage.getInstance(this).showNative1(findViewById(R.id.fmNative), findViewById(R.id.llBg));
            return;
        } else {
            ConstVpn.VpnToLoadAds(this);
            if (AppManage.Continue_Screen_Native_MoreApp.equalsIgnoreCase(UtilsVpn.decodeString("")))
                AppManage.getInstance(this).showNative1(findViewById(R.id.fmNative), findViewById(R.id.llBg));
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue);
        // Must follow setContentView because it looks up the fmNative and llBg views.
        showAdsIfNeeded();
        findViewById(R.id.startbtn).setOnClickListener(new ContinueClickListener(this));
        if (AppManage.Continue_Screen_Native_MoreApp.equalsIgnoreCase(PermissionUtil.decodeText(""))) {
            moreAppsView = findViewById(R.id.moreapps);

            // A null or empty list leaves the RecyclerView with no layout manager or adapter, so
            // the grid stays blank.
            if (AppManage.getInstance(this).get_SPLASHMoreAppData() != null && !AppManage.getInstance(this).get_SPLASHMoreAppData().isEmpty()) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                moreAppsView.setLayoutManager(gridLayoutManager);

                AdapterMoreApp moreAppsAdapter = new AdapterMoreApp(this, AppManage.getInstance(this).get_SPLASHMoreAppData());
                moreAppsView.setAdapter(moreAppsAdapter);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing drops any pending uiUpdater post, but stopUIUpdateTask still runs one updateUI
        // pass.
        stopUIUpdateTask();
    }

    private void openPersonalDetails() {
        // The static flag is set before the next screen starts, so it is already visible
        // process-wide when PersonalDetailsActivity is created.
        ConstVpn.isVpnAutoConnect = true;
        Intent intent = new Intent(this, PersonalDetailsActivity.class);
        startActivity(intent);

    }

    @Override
    public void setTitle(CharSequence title) {
        getSupportActionBar().setTitle(title);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    /**
     * This and the following static methods let other classes reach this activity's private fields
     * and methods.
     */
    public static Handler getUiHandler(ContinueActivity continueActivity) {
        return continueActivity.uiHandler;
    }

    public static AppPreferenceVpn getAppPreference(ContinueActivity continueActivity) {
        return continueActivity.appPreference;
    }

    public static Timer getCountdownTimer(ContinueActivity continueActivity) {
        return continueActivity.countdownTimer;
    }


    /**
     * Returns the new timer so the caller can use the assignment result directly.
     */
    public static Timer setCountdownTimer(ContinueActivity continueActivity, Timer newTimer) {
        continueActivity.countdownTimer = newTimer;
        return newTimer;
    }

    /**
     * runOnUiThread runs VpnAdTask at once when called on the UI thread, and otherwise queues it
     * there.
     */
    public static void postUpdateUI(ContinueActivity continueActivity) {
        continueActivity.runUiUpdate();
    }

    public static void launchPersonalDetails(ContinueActivity continueActivity) {
        continueActivity.openPersonalDetails();
    }

    /**
     * Removes only queued posts of uiUpdater. An update already running is not interrupted.
     */
    public void stopUIUpdateTask() {
        uiHandler.removeCallbacks(uiUpdater);
        updateUI();
    }

    // typ 0 opens the terms link, any other value the privacy policy link
    private void openCustomTab(int typ) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabColorSchemeParams.Builder primaryColorParams = new CustomTabColorSchemeParams.Builder();
        primaryColorParams.setToolbarColor(ContextCompat.getColor(this, R.color.purple_500));

        builder.setDefaultColorSchemeParams(primaryColorParams.build());
        builder.setShowTitle(true);
        builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
        builder.setInstantAppsEnabled(true);
        CustomTabsIntent customTabsIntent = builder.build();
        // Restricting the intent to one package means only that app can open the tab.
        customTabsIntent.intent.setPackage(UtilsVpn.decodeString(""));

        if (typ == 0) {
            customTabsIntent.launchUrl(this, Uri.parse(AppManage.app_termsServieLink));
        } else {
            customTabsIntent.launchUrl(this, Uri.parse(AppManage.app_privacyPolicyLink));
        }

    }

    /**
     * Calling stop first guarantees at most one pending uiUpdater. It also triggers an immediate
     * updateUI before the new post.
     */
    public void startUIUpdateTask() {
        stopUIUpdateTask();
        uiHandler.post(uiUpdater);
    }

    /**
     * The public signature taking a View fits an android:onClick handler. The value 1 selects the
     * privacy policy link.
     */
    public void onPrivacyClick(View view) {
        openCustomTab(1);
    }

    /**
     * Both queries are asynchronous, and their results are handled in ContinueStateCallback and
     * ContinueVpnCallback.
     */
    public void updateUI() {
        UnifiedSDK.getVpnState(
                new ContinueStateCallback(this)
        );

        getCurrentServer(new ContinueVpnCallback(this));
    }

    /**
     * Passes 0, which openCustomTab maps to the terms link.
     */
    public void onTramsClick(View view) {
        openCustomTab(0);
    }

    private void runUiUpdate() {
        runOnUiThread(new VpnAdTask(this));
    }

    public void ExitAppDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so back or an outside touch cannot dismiss it. Only the two buttons
        // close it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the existing window attributes before overriding size and gravity, so the other
        // settings survive.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        LinearLayout mNativeAdLayout = dialog.findViewById(R.id.fmNative);
        AppManage.getInstance(this).showNative(mNativeAdLayout);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnNo.setOnClickListener(new DialogDismissListener(this, dialog));
        btnYes.setOnClickListener(new DisconnectListener(this, dialog));

        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // skipped in that state.
        if (!isFinishing())
            dialog.show();
    }

    @Override
    public void onDestroy() {
        // The VPN is disconnected before the superclass tears down the activity.
        VpnMainActivity.vpnDisconnect(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the screen directly and the
        // dialog buttons decide instead.
        ExitAppDialog();
    }
}
