/*
 * Settings live in static fields, so every AppManage, which getInstance creates fresh on each
 * call, sees what the last getData stored. getData decodes the response and writes each item both
 * into an extras JSON object and, by reflection, into the field of the same name. It then informs
 * the listener: onGetExtradata first, then exactly one of onUpdate, onRedirect or onSuccess. A
 * load ending in onReload keeps earlier values, including fields set by items before the failing
 * one.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.calleria.friendchat.livetalk.retrofit.ApiUtils;
import com.calleria.friendchat.livetalk.retrofit.model.AdResponse;
import com.calleria.friendchat.livetalk.retrofit.model.DataItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's remote settings and its ads.
 * getData loads the settings from the URL in the string resource settings_url: each key of the
 * answer names one of the static fields below and its value is stored there; the more-apps list
 * comes as a JSON array under MORE_APPS_KEY.
 * The ad methods are a plain stand-in for the ad networks: a method given a callback calls it at
 * once, as after a closed ad; the others show nothing.
 */
public class AppManage {
    private static final String MORE_APPS_KEY = "more_app_data";

    /**
     * Each public String here takes the value of the settings item with its exact name; until a
     * load delivers that key it keeps its initial value.
     */
    public static String app_rtc_url = "";
    public static String MoreApp_url = "";
    public static String GetQuestion = "";
    public static String WebGenerateRoom = "";
    public static String WebDeleteRoom = "";
    public static String ReportUser = "";
    public static String WebViewUrl = "";
    public static String main_data_url = "";
    public static String vpn_flag = "";
    public static String splash_start_vpn = "";
    public static String vpn_sec = "";
    public static String force_vpn = "";
    public static String connect_vpn = "";
    public static String Continue_Screen_Native_MoreApp = "";
    public static String CallConnectSecond = "";
    public static String CallConnectKey = "";
    public static String CallConnectKey1 = "";
    public static String WebConnectingSecond = "";
    public static String question_answer = "";
    public static String app_termsServieLink = "";
    public static String app_privacyPolicyLink = "";
    public static String app_innerClickCntSwAd = "";
    public static String app_update_link = "";
    public static String app_redirect_link = "";

    /**
     * Static for the same reason as the settings. get_SPLASHMoreAppData returns this list itself,
     * and a new settings load replaces the list rather than appending to it.
     */
    private static ArrayList<MoreApp_Data> moreAppData = new ArrayList<>();

    private final Context context;

    public interface MyCallback {
        void callbackCall();
    }

    public AppManage(Context context) {
        this.context = context;
    }

    // Only the settings are shared, so each caller gets its own instance.
    public static AppManage getInstance(Context context) {
        return new AppManage(context);
    }

    public void getData(final getDataListner listener) {
        // The Retrofit base is the URL up to and including its last slash, so for a/b/c.json it is
        // a/b/; the full URL still goes to getAdData.
        String url = context.getString(R.string.settings_url);
        new ApiUtils().getAPIService(url.substring(0, url.lastIndexOf('/') + 1)).getAdData(url).enqueue(new Callback<AdResponse>() {
            @Override
            public void onResponse(Call<AdResponse> call, Response<AdResponse> response) {
                AdResponse settings = response.body();
                // A missing body, a false flag or a missing data list all count as a failed load.
                if (settings == null || !settings.isFlag() || settings.getData() == null) {
                    listener.onReload();
                    return;
                }
                // A repeated key ends with its last value, both here and in the field.
                JSONObject extra = new JSONObject();
                try {
                    for (DataItem item : settings.getData()) {
                        extra.put(item.getKey(), item.getValue());
                        if (MORE_APPS_KEY.equals(item.getKey())) {
                            // The value is JSON text for an array of app objects, mapped onto
                            // MoreApp_Data by field name.
                            moreAppData = new Gson().fromJson(item.getValue(), new TypeToken<ArrayList<MoreApp_Data>>() {
                            }.getType());
                        } else {
                            setSetting(item.getKey(), item.getValue());
                        }
                    }
                } catch (IllegalAccessException | JSONException e) {
                    listener.onReload();
                    return;
                }
                listener.onGetExtradata(extra);
                // An update link wins over a redirect link, and onSuccess runs only when both are
                // empty. Since the fields are static, a link from an earlier load stays unless new
                // settings replace it.
                if (!app_update_link.isEmpty()) {
                    listener.onUpdate(app_update_link);
                } else if (!app_redirect_link.isEmpty()) {
                    listener.onRedirect(app_redirect_link);
                } else {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<AdResponse> call, Throwable t) {
                listener.onReload();
            }
        });
    }

    // A key that names no setting is skipped.
    private static void setSetting(String key, String value) throws IllegalAccessException {
        try {
            // getField sees only public fields, so unknown keys and the private fields are both
            // skipped. The null target is how a static field is set, and every public field that
            // can match is a String.
            AppManage.class.getField(key).set(null, value);
        } catch (NoSuchFieldException ignored) {
        }
    }

    public ArrayList<MoreApp_Data> get_SPLASHMoreAppData() {
        return moreAppData;
    }

    public void loadOpenAd(Activity activity) {
    }

    public void loadInterstitialAd(Activity activity) {
    }

    public void showNative(ViewGroup nativeLayout) {
    }

    public void showNative1(ViewGroup nativeLayout, ViewGroup background) {
    }

    public void showBanner(ViewGroup bannerLayout) {
    }

    public void showSplashAd(Activity activity, OnSplashAdCallBack callback) {
        // The callback runs inside this call, so the caller's next step happens before
        // showSplashAd returns.
        callback.onAdCallBackSplash();
    }

    public void showInterstitialAd(Activity activity, boolean counted, MyCallback callback, String clickCount) {
        callback.callbackCall();
    }

    public void showBackPressAd(Activity activity, MyCallback callback) {
        callback.callbackCall();
    }

    public void showOpenAndInterAd(Activity activity, MyCallback callback) {
        callback.callbackCall();
    }
}
