/*
 * Runs a video call inside a WebView, with ads shown around it. onCreate loads ads and the
 * connecting animation, then asks the server for a room under a random user id. initWebView,
 * reached through the static startWebView, opens the page for the current channel. Other code
 * posts numbered messages to uiHandler: 1 shows an ad, 2 shows a toast, and 3 swaps the connecting
 * screen for the web view. callcutmehod ends the call by deleting the room, setting the static
 * flags, releasing the WebView and finishing the activity.
 */
package com.calleria.friendchat.livetalk.activity;

import app.vpn.flow.WebCallRoomCallback;
import app.vpn.flow.AdCallback;
import app.vpn.flow.RoomDeleteCallback;
import app.vpn.flow.WebCallAdClickListener;
import app.vpn.flow.WebCallChromeClient;
import app.vpn.flow.CallWebViewClient;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.BuildConfig;
import com.calleria.friendchat.livetalk.R;
import com.calleria.friendchat.livetalk.retrofit.ApiUtils;
import com.calleria.friendchat.livetalk.util.AppPreference;

import java.security.SecureRandom;

public final class Web_Call_Activity extends Activity implements Handler.Callback {

    /**
     * Created in the constructor with this activity as its callback, so every message sent to it
     * is handled by handleMessage on the thread that built the activity.
     */
    private final Handler uiHandler;
    public WebView callWebView;
    public int userId;

    public Handler timeoutHandler;

    public String channel;

    public Runnable retryTask;
    public Dialog loadingDialog;

    public RelativeLayout rlConnecting;

    public RelativeLayout rlWebRct;

    public ImageView reportButton;
    public String strName = "";
    public String strProfile = "";
    /**
     * Static, so the value is shared by all instances. initWebView sets both flags to false and
     * callcutmehod sets both to true.
     */
    public static boolean isCallEnded;

    public static boolean isWebLoaded;

    public Web_Call_Activity() {
        super();
        this.uiHandler = new Handler(this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only this case returns true. For cases 2 and 3 the method returns false, so the
        // Handler's own handleMessage also runs, and a plain Handler does nothing there.
        if (message.what == SHOW_AD_MESSAGE) {
            AppManage.getInstance(this).showOpenAndInterAd(this, new AdCallback(this));
            return true;
        } else if (message.what == 2) {
            Toast.makeText(this, BuildConfig.decodeXorString(""), Toast.LENGTH_SHORT).show();
        } else if (message.what == 3) {
            // Message 3 marks the page as ready: the call layout replaces the connecting layout,
            // any loading dialog closes, and the report button appears.
            if (this.rlConnecting.getVisibility() == View.VISIBLE) {
                this.rlConnecting.setVisibility(View.GONE);
                this.rlWebRct.setVisibility(View.VISIBLE);
            }

            if (this.loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            this.reportButton.setVisibility(View.VISIBLE);
            this.reportButton.setImageResource(R.drawable.color_alert);
            // After this, back presses are ignored unless the connecting layout is visible again.
            isWebLoaded = true;
        }

        return false;
    }

    private void initWebView() {
        // Resets the shared flags so state left by an earlier call doesn't carry over.
        isWebLoaded = false;
        isCallEnded = false;
        callWebView = this.findViewById(R.id.call_web);
        reportButton = this.findViewById(R.id.reportbtn);
        reportButton.setVisibility(View.GONE);
        WebSettings webSettings = callWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        callWebView.setWebViewClient(new CallWebViewClient(this));
        callWebView.getSettings().setLoadsImagesAutomatically(true);
        callWebView.getSettings().setAllowFileAccess(true);
        callWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        callWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        reportButton.setOnClickListener(new WebCallAdClickListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            callWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(callWebView, true);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            callWebView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // Alpha 1 of 255, so the background is nearly transparent but not fully so.
            callWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        }
        callWebView.getSettings().setDomStorageEnabled(true);

        callWebView.setWebChromeClient(new WebCallChromeClient(this));
        // The URL is AppManage.WebViewUrl with channel appended directly, so channel must hold
        // this room's value before this runs.
        callWebView.loadUrl(AppManage.WebViewUrl + this.channel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_web_call);
        (new AppManage(this)).loadOpenAd(this);
        AppManage.getInstance(this).loadInterstitialAd(this);
        AppManage.getInstance(this).showNative(this.findViewById(R.id.fmNative));
        AppManage.getInstance(this).showBanner(this.findViewById(R.id.llBanner));
        this.rlConnecting = this.findViewById(R.id.rlConnecting);
        this.rlWebRct = this.findViewById(R.id.rlWebRct);
        Glide
                .with(this)
                .load(R.drawable.animation_layer)
                .into((ImageView) this.findViewById(R.id.ivAnim));
        loadVideoRoom();
    }

    public void onBackClick(View view) {
        callcutmehod();
    }


    private void loadVideoRoom() {
        // Gives a value from 0 to 999999998. The same id is sent again when the room is deleted.
        userId = new SecureRandom().nextInt(999999999);

        // The request is sent asynchronously, so onCreate returns before any answer arrives and
        // the connecting screen stays up meanwhile.
        new ApiUtils().getAPIServicechannal(AppManage.app_rtc_url).getVideo(AppManage.WebGenerateRoom, userId, "", AppPreference.Companion.getGetInstance().getStringPreference("gender")).enqueue(new WebCallRoomCallback(this));
    }

    // Static access to the activity's message handler.
    public static Handler getUiHandler(Web_Call_Activity activity) {
        return activity.uiHandler;
    }

    // Static entry point for setting up and loading the call web view.
    public static void startWebView(Web_Call_Activity activity) {
        activity.initWebView();
    }

    public void callcutmehod() {
        deleteRoom();
        // isWebLoaded is also set to true, so a later back press while the connecting layout is
        // hidden can't call this method a second time.
        isCallEnded = true;
        isWebLoaded = true;
        if (this.callWebView != null) {
            callWebView.destroy();
        }

        if (this.loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        finish();
    }

    private void deleteRoom() {
        // Any exception is swallowed, so a failed request still lets the call end and the activity
        // finish.
        try {
            new ApiUtils().getAPIService(AppManage.app_rtc_url).getVideo(AppManage.WebDeleteRoom, userId, channel, "").enqueue(new RoomDeleteCallback(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back only ends the call while still connecting or before the page is marked loaded.
        // Otherwise the press is ignored, because super.onBackPressed is never called.
        if (this.rlConnecting.getVisibility() == View.VISIBLE || !isWebLoaded) {
            callcutmehod();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the activity is destroyed without finishing, the call is still ended so the room is
        // deleted and the WebView released.
        if (!isFinishing()) {
            callcutmehod();
        }
    }

    public static final int SHOW_AD_MESSAGE = 1;

}
