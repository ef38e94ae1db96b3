/*
 * Ties a splash screen's lifecycle to the UnifiedSDK VPN client: onStart registers this activity
 * for traffic and state events, onStop unregisters it, and onDestroy stops the VPN. The connect,
 * login, server-choice and state queries run asynchronously, each handing this activity to a
 * callback class that later reaches back through the public static helpers. Those helpers read and
 * write the shared selectedServer and drive UI refreshes and messages. selectedServer is seeded in
 * onCreate, then replaced by a region picked in another screen or by a random pick. Every error
 * passes through handleError, which maps exception types to messages.
 */
package com.calleria.friendchat.livetalk.VPN;

import app.vpn.flow.LoggedInCallback;
import app.vpn.flow.EmptyCompletableCallback;
import app.vpn.flow.ConnectedStateCallback;
import app.vpn.flow.VpnStartCallback;
import app.vpn.flow.VpnSplashStateCallback;
import app.vpn.flow.LoginCallback;
import app.vpn.flow.VpnSplashCompletionCallback;
import app.vpn.flow.SplashTrafficCallback;
import app.vpn.flow.RegionStateCallback;

import android.content.Context;
import android.content.Intent;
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
import com.calleria.friendchat.livetalk.activity.SplashActivity;
import com.calleria.friendchat.livetalk.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public final class VpnSplashActivity extends SplashActivity implements TrafficListener, VpnStateListener {
    /**
     * Refreshed from shared preferences on each connectToVpn call, defaulting to false;
     * loggedInPref is read the same way.
     */
    public boolean vpnEnabled;
    public ArrayList<String> serverList;
    /**
     * An empty string means no server is chosen; onCreate, pickRandom, onRegionSelected and
     * setSelectedServer write it.
     */
    private String selectedServer = "";
    private Timer uiTimer = new Timer();
    public boolean loggedInPref;
    private String pendingServer = "";
    private String connectVpnValue = "";

    @Override
    public void onDestroy() {
        // The VPN is stopped before the superclass tears down, so closing this screen ends the
        // session.
        disconnectFromVnp();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 3000 is read; on any other result data is never
        // touched, even if it is null.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra(CountryData.decodeString(""));
            // The bundle holds the region as a JSON string, which Gson maps back to a CountryData.
            CountryData region = new Gson().fromJson(bundle.getString(PermissionUtil.decodeString("")), CountryData.class);
            onRegionSelected(region);
        }
    }

    /**
     * The list must not be empty, since nextInt(0) throws. The same index also reads serverList,
     * so serverList must be at least as long: with three items and index 2, selectedServer becomes
     * serverList.get(2) and list.get(2) is returned.
     */
    private <T> T pickRandom(List<T> list) {
        Random random = new Random();
        int index = random.nextInt(list.size());
        selectedServer = serverList.get(index);
        return list.get(index);
    }

    @Override
    public void isConnected(Callback<Boolean> callback) {
        // The answer arrives later in ConnectedStateCallback, which also holds the caller's
        // callback.
        UnifiedSDK.getVpnState(new ConnectedStateCallback(this, callback));
    }

    @Override
    public void chooseServer() {
        // Server choice starts with a login check whose result LoggedInCallback handles.
        isLoggedIn(new LoggedInCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both a null and an empty connect_vpn leave no server chosen.
        if (AppManage.connect_vpn == null || AppManage.connect_vpn.isEmpty())
            selectedServer = "";
        else selectedServer = AppManage.connect_vpn;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors the registrations in onStart, so no SDK events reach this activity while it is
        // stopped.
        UnifiedSDK.removeVpnStateListener(this);
        UnifiedSDK.removeTrafficListener(this);
    }

    @Override
    public void isLoggedIn(Callback<Boolean> callback) {
        UnifiedSDK.getInstance().getBackend().isLoggedIn(callback);
    }

    @Override
    public void connectToVpn() {
        // Both flags come from the same private preferences file and default to false when the key
        // is absent.
        vpnEnabled = getSharedPreferences(CountryData.decodeString(""), MODE_PRIVATE).getBoolean(PermissionUtil.decodeString(""), false);
        loggedInPref = getSharedPreferences(CountryData.decodeString(""), MODE_PRIVATE).getBoolean(PermissionUtil.decodeString(""), false);
        // The actual start happens in VpnStartCallback once the login status is known.
        isLoggedIn(new VpnStartCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        UnifiedSDK.addTrafficListener(this);
        UnifiedSDK.addVpnStateListener(this);
    }

    @Override
    public void vpnError(VpnException e) {
        // The UI is refreshed before the error message is shown.
        updateUI();
        handleError(e);
    }

    @Override
    public void loginToVpn() {
        // Uses anonymous authentication; LoginCallback receives the outcome.
        UnifiedSDK.getInstance().getBackend().login(AuthMethod.anonymous(), new LoginCallback(this));
    }

    @Override
    public void disconnectFromVnp() {
        UnifiedSDK.getInstance().getVPN().stop(PermissionUtil.decodeString(""), new VpnSplashCompletionCallback(this));
    }

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        // Each traffic tick from the SDK triggers a refresh.
        updateUI();
    }

    // Static helpers that forward to the instance members.
    public static void callUpdateUI(VpnSplashActivity activity) {
        activity.updateUI();
    }

    public static void requestUpdateUI(VpnSplashActivity activity) {
        activity.updateUI();
    }

    public static Object selectRandom(VpnSplashActivity activity, List list) {
        return activity.pickRandom(list);
    }

    public static String getSelectedServer(VpnSplashActivity activity) {
        return activity.selectedServer;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static String setSelectedServer(VpnSplashActivity activity, String server) {
        activity.selectedServer = server;
        return server;
    }

    public static void triggerUpdateUI(VpnSplashActivity activity) {
        activity.updateUI();
    }

    public static void showMessageOn(VpnSplashActivity activity, String message) {
        activity.showMessage(message);
    }

    /**
     * Starts and stopUiUpdates stops the periodic refresh task defined in the superclass.
     */
    public static void startUiUpdates(VpnSplashActivity activity) {
        activity.startUIUpdateTask();
    }

    public static void forwardUpdateUI(VpnSplashActivity activity) {
        activity.updateUI();
    }

    public static void invokeUpdateUI(VpnSplashActivity activity) {
        activity.updateUI();
    }

    public static void stopUiUpdates(VpnSplashActivity activity) {
        activity.stopUIUpdateTask();
    }

    @Override
    public void getCurrentServer(Callback<String> callback) {
        UnifiedSDK.getVpnState(new VpnSplashStateCallback(this, callback));
    }

    @Override
    public void vpnStateChanged(VPNState vpnState) {
        updateUI();
    }

    @Override
    public void checkRemainingTraffic() {
        // Remaining traffic is requested only when ConstVpn.checkVPN returns false.
        if (!ConstVpn.checkVPN(this)) {
            UnifiedSDK.getInstance().getBackend().remainingTraffic(new SplashTrafficCallback(this));
        }
    }

    public void handleError(Throwable throwable) {
        // Runs for every error before it is classified.
        ConstVpn.VpnToLoadAds(this);
        // Network errors are checked first. A VpnException matching none of the three subtypes
        // below shows no message, nor does any throwable outside the listed types.
        if (throwable instanceof NetworkRelatedException) {
            showMessage(PermissionUtil.decodeString(""));
            return;
        }
        if (throwable instanceof VpnException) {
            if (throwable instanceof VpnPermissionRevokedException) {
                showMessage(CountryData.decodeString(""));
                return;
            }
            if (throwable instanceof VpnPermissionDeniedException) {
                showMessage(PermissionUtil.decodeString(""));
                return;
            }
            if (throwable instanceof HydraVpnTransportException) {
                // Codes 181 and 191 each get their own message; other transport codes fall through
                // to the default.
                switch (((HydraVpnTransportException) throwable).getCode()) {
                    case 181:
                        showMessage(CountryData.decodeString(""));
                        break;
                    case 191:
                        showMessage(PermissionUtil.decodeString(""));
                        break;
                    default:
                        showMessage(CountryData.decodeString(""));
                }
            }
        } else if (throwable instanceof PartnerApiException) {
            // The server's error content picks the message by exact string match, with a fallback
            // for anything else.
            String errorContent = ((PartnerApiException) throwable).getContent();
            if (errorContent.equals(CountryData.decodeString(""))) {
                showMessage(CountryData.decodeString(""));
            } else if (errorContent.equals(PermissionUtil.decodeString(""))) {
                showMessage(PermissionUtil.decodeString(""));
            } else {
                showMessage(CountryData.decodeString(""));
            }
        }
    }

    public void onRegionSelected(CountryData countryData) {
        // The country from the picked region becomes the current server before the UI refresh, so
        // the refresh shows it.
        selectedServer = countryData.getCountryvalue().getCountry();
        updateUI();
        // RegionStateCallback then acts on the current VPN state with the new server in place.
        UnifiedSDK.getVpnState(new RegionStateCallback(this));
    }

    /**
     * Static so it can be called with just a Context; the stop runs only when checkVPN reports
     * true, and any exception is printed and swallowed.
     */
    public static void vpnDisconnect(Context context) {
        if (ConstVpn.checkVPN(context)) {
            try {
                UnifiedSDK.getInstance().getVPN().stop(CountryData.decodeString(""), new EmptyCompletableCallback());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
