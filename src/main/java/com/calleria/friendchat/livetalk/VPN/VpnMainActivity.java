/*
 * Drives the VPN screen by overriding hooks of ContinueActivity and handing each request to
 * UnifiedSDK together with a callback object from app.vpn.flow that is given this activity. The
 * SDK's traffic and state listeners are registered in onStart and removed in onStop, so updateUI
 * is triggered only between those calls. The chosen country is the shared state: onCreate seeds
 * it, a region-picker result or a random pick replaces it, and static accessors let the callback
 * classes read and write it. Destroying the activity requests that the VPN stop.
 */
package com.calleria.friendchat.livetalk.VPN;

import app.vpn.flow.VpnLoginCallback;
import app.vpn.flow.SilentCompletableCallback;
import app.vpn.flow.VpnStatusCallback;
import app.vpn.flow.VpnConnectedCallback;
import app.vpn.flow.CurrentServerCallback;
import app.vpn.flow.VpnMainStartCallback;
import app.vpn.flow.VpnStateForwardCallback;
import app.vpn.flow.MainTrafficCallback;
import app.vpn.flow.VpnMainCompletionCallback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.exceptions.NetworkRelatedException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException;
import com.anchorfree.vpnsdk.transporthydra.HydraVpnTransportException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.google.gson.Gson;
import com.pesonal.adsdk.AppManage;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class VpnMainActivity extends ContinueActivity implements TrafficListener, VpnStateListener {

    /**
     * Starts empty and is reassigned by onCreate, onRegionSelected, pickRandom and
     * setSelectedCountry.
     */
    private String selectedCountry = "";
    public boolean vpnEnabled;
    public boolean loggedIn;
    private String pendingServer = "";

    private String countryCode = "";
    /**
     * pickRandom indexes this list with the same index it uses for the list being picked from, so
     * it must be at least as long as that list.
     */
    public ArrayList<String> serverList;

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        // The byte counts are ignored and the update only triggers a UI refresh.
        updateUI();
    }

    @Override
    public void connectToVpn() {
        // Two flags from private preferences are cached into fields before the asynchronous login
        // check, whose answer goes to VpnMainStartCallback.
        SharedPreferences sharedPreferences = getSharedPreferences(UtilsVpn.decodeString(""), Context.MODE_PRIVATE);
        vpnEnabled = sharedPreferences.getBoolean(CountryData.decodeString(""), false);
        loggedIn = getSharedPreferences(UtilsVpn.decodeString(""), Context.MODE_PRIVATE).getBoolean(CountryData.decodeString(""), false);
        isLoggedIn(new VpnMainStartCallback(this));
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3000 with RESULT_OK is handled, and any other result is ignored.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            // The bundle carries a JSON string that Gson maps onto CountryData's countryvalue
            // field.
            CountryData regionModel = new Gson().fromJson(data.getBundleExtra(CountryData.decodeString("")).getString(UtilsVpn.decodeString("")), CountryData.class);
            onRegionSelected(regionModel);
        }
    }

    /**
     * A uniform index in [0, size) selects from both lists. With 4 items, nextInt(4) might give 2,
     * so items.get(2) is returned and serverList.get(2) becomes selectedCountry. An empty list
     * makes nextInt throw IllegalArgumentException.
     */
    private <T> T pickRandom(List<T> items) {
        Random random = new Random();
        int i = random.nextInt(items.size());
        selectedCountry = serverList.get(i);
        return items.get(i);
    }

    @Override
    public void vpnError(final VpnException e) {
        updateUI();
        // The UI is refreshed before the error is reported.
        handleError(e);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the listeners here mirrors their registration in onStart.
        UnifiedSDK.removeVpnStateListener(this);
        UnifiedSDK.removeTrafficListener(this);
    }

    @Override
    public void vpnStateChanged(VPNState vpnState) {
        updateUI();
    }

    @Override
    public void onStart() {
        super.onStart();
        UnifiedSDK.addTrafficListener(this);
        UnifiedSDK.addVpnStateListener(this);
    }

    @Override
    public void chooseServer() {
        // Only the login state is queried here, and VpnStatusCallback decides what follows from
        // the answer.
        isLoggedIn(new VpnStatusCallback(this));
    }

    @Override
    public void loginToVpn() {
        // Signs in anonymously, and the result is delivered to VpnLoginCallback.
        UnifiedSDK.getInstance().getBackend()
                .login(AuthMethod.anonymous(), new VpnLoginCallback(this));

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty preset from AppManage wins, and otherwise the country stays empty.
        if (AppManage.connect_vpn != null && !AppManage.connect_vpn.isEmpty()) {
            selectedCountry = AppManage.connect_vpn;
        } else
            selectedCountry = "";

    }

    @Override
    public void getCurrentServer(Callback<String> callback) {
        // The callback wrapper receives both this activity and the caller's callback, so the
        // answer arrives asynchronously through the SDK's state query.
        UnifiedSDK.getVpnState(new CurrentServerCallback(this, callback));
    }

    @Override
    public void isConnected(Callback<Boolean> callback) {
        UnifiedSDK.getVpnState(new VpnStateForwardCallback(this, callback));
    }

    @Override
    public void isLoggedIn(Callback<Boolean> callback) {
        // The caller's callback is passed straight to the backend.
        UnifiedSDK.getInstance().getBackend().isLoggedIn(callback);
    }


    @Override
    public void onDestroy() {
        // The stop is requested before super.onDestroy, while the activity still exists.
        disconnectFromVnp();
        super.onDestroy();
    }

    @Override
    public void disconnectFromVnp() {
        UnifiedSDK.getInstance().getVPN()
                .stop(UtilsVpn.decodeString(""), new VpnMainCompletionCallback(this));
    }

    public void handleError(Throwable e) {
        // This runs first for every error, whatever its type.
        ConstVpn.VpnToLoadAds(this);
        // Branch order decides which message wins. A Throwable matching no branch, or a
        // VpnException outside the three subtypes, shows nothing.
        if (e instanceof NetworkRelatedException) {
            // network problem
            showMessage(UtilsVpn.decodeString(""));
        } else if (e instanceof VpnException) {
            if (e instanceof VpnPermissionRevokedException) {
                // VPN permission revoked
                showMessage(CountryData.decodeString(""));
            } else if (e instanceof VpnPermissionDeniedException) {
                // VPN permission denied by user
                showMessage(UtilsVpn.decodeString(""));
            } else if (e instanceof HydraVpnTransportException) {
                // Hydra specific error
                int errorCode = ((HydraVpnTransportException) e).getCode();
                // Hydra codes 181 and 191 each get their own message, and every other code falls
                // back to a generic one.
                if (errorCode == 181) {
                    showMessage(CountryData.decodeString(""));
                } else if (errorCode == 191) {
                    showMessage(UtilsVpn.decodeString(""));
                } else {
                    showMessage(CountryData.decodeString(""));
                }
            }
        } else if (e instanceof PartnerApiException) {
            // The message is chosen by an exact match against the response content.
            String content = ((PartnerApiException) e).getContent();
            if (content.equals(CountryData.decodeString(""))) {
                showMessage(CountryData.decodeString(""));
            } else if (content.equals(UtilsVpn.decodeString(""))) {
                showMessage(UtilsVpn.decodeString(""));
            } else {
                showMessage(CountryData.decodeString(""));
            }
        }
    }


    public void onRegionSelected(CountryData countryData) {

        // The country is taken from the picked Country, and the UI is refreshed before the VPN
        // state is queried asynchronously.
        selectedCountry = countryData.getCountryvalue().getCountry();
        updateUI();

        UnifiedSDK.getVpnState(new VpnConnectedCallback(this));
    }


    @Override
    public void checkRemainingTraffic() {
        // Remaining traffic is requested only when ConstVpn.checkVPN returns false.
        if (!ConstVpn.checkVPN(this))
            UnifiedSDK.getInstance().getBackend()
                    .remainingTraffic(new MainTrafficCallback(this));
    }


    /**
     * These static accessors give the callback classes access to private state and to pickRandom.
     * The raw List is passed unchecked.
     */
    public static Object selectRandom(VpnMainActivity activity, List list) {
        return activity.pickRandom(list);
    }

    public static String getSelectedCountry(VpnMainActivity activity) {
        return activity.selectedCountry;
    }

    public static String setSelectedCountry(VpnMainActivity activity, String country) {
        activity.selectedCountry = country;
        return country;
    }

    /**
     * Can be called without an activity, but acts only when ConstVpn.checkVPN is true. An
     * exception thrown while issuing the stop call is only printed.
     */
    public static void vpnDisconnect(Context ctx) {
        if (ConstVpn.checkVPN(ctx)) {
            try {
                UnifiedSDK.getInstance().getVPN()
                        .stop(UtilsVpn.decodeString(""), new SilentCompletableCallback());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
