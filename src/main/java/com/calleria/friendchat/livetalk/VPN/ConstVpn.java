/*
 * Static VPN helpers that the screens call directly: a network check through ConnectivityManager,
 * interstitial loading through AppManage, SDK start-up, and an anonymous backend login. The
 * login's answer goes to a ContinueLoginCallback for the given activity.
 */
package com.calleria.friendchat.livetalk.VPN;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.sdk.UnifiedSDK;
import com.pesonal.adsdk.AppManage;

import app.vpn.flow.ContinueLoginCallback;

public final class ConstVpn {
    public static boolean isVpnLogin;
    public static boolean isVpnAutoConnect;

    // True while the active network runs through a VPN.
    public static boolean checkVPN(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // With no active network, getNetworkCapabilities gets null and returns null, which counts
        // as not on a VPN.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static void VpnToLoadAds(Activity activity) {
        AppManage.getInstance(activity).loadInterstitialAd(activity);
    }

    // The SDK sets itself up on first use.
    public static void initHydraSdk(Context context) {
        UnifiedSDK.getInstance();
    }

    public static void CallVpnLogin(Activity activity) {
        // Anonymous auth needs no user credentials; the result arrives later on
        // ContinueLoginCallback.
        UnifiedSDK.getInstance().getBackend().login(AuthMethod.anonymous(), new ContinueLoginCallback(activity));
    }
}
