/*
 * Robolectric tests of the two VPN screens, run against the in-memory UnifiedSDK, which answers
 * every call before returning, so each test can assert the VPN state right after a call. The first
 * two tests connect, feed a region choice through onActivityResult as the region picker's result,
 * then click connect again to disconnect; the third checks which errors handleError reports with a
 * toast. The SDK is one static instance for the whole run, so its state carries over between
 * tests.
 */
package com.calleria.friendchat.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.vpn.flow.SilentCompletableCallback;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.NetworkRelatedException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException;
import com.anchorfree.vpnsdk.transporthydra.HydraVpnTransportException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.VPN.VpnBaseActivity;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VpnSessionTest {

    /**
     * Stopping sets the shared state to IDLE and clears the server country, so a connection left
     * by an earlier test cannot decide the state checks; the login flag is not reset.
     */
    @Before
    public void vpnOff() {
        UnifiedSDK.getInstance().getVPN().stop("", new SilentCompletableCallback());
    }

    /** What the region picker hands back for the chosen country. */
    private static Intent region(String country) {
        Bundle bundle = new Bundle();
        // region("de") gives {"countryvalue": {"country": "de"}}; the code is pasted in unescaped,
        // so it must hold no quote or backslash.
        bundle.putString("", "{\"countryvalue\": {\"country\": \"" + country + "\"}}");
        return new Intent().putExtra("", bundle);
    }

    /**
     * Gives null unless the callback's success runs before getCurrentServer returns; a failure
     * also leaves null.
     */
    private static String currentServer(VpnBaseActivity activity) {
        String[] server = {null};
        activity.getCurrentServer(new Callback<String>() {
            public void success(String value) {
                server[0] = value;
            }

            public void failure(VpnException e) {
            }
        });
        return server[0];
    }

    @Test
    public void mainScreenConnectsChangesRegionAndDisconnects() throws Exception {
        // With no key/value pairs the server's settings are served unchanged; the call returns
        // once AppManage's load has called any listener method.
        Backend.settings();
        VpnMainActivity main = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        main.loginToVpn();
        // The click toggles the connection: this first one connects, and the later one in this
        // test disconnects.
        main.onConnectBtnClick();
        assertEquals(VPNState.CONNECTED, Backend.vpnState());
        assertTrue(main.vpnFlag);

        main.onActivityResult(3000, Activity.RESULT_OK, region("de"));
        assertEquals(VPNState.CONNECTED, Backend.vpnState());
        // Joining with an empty separator gives "de" for the list ["de"], so the region change
        // must replace the list, not add to it.
        assertEquals("de", String.join("", main.serverList));
        // The in-memory SDK reports the virtual location of the last start as the server country,
        // so this checks the new region was started with.
        assertEquals(VpnMainActivity.getSelectedCountry(main), currentServer(main));
        assertTrue(main.serverList.contains(currentServer(main)));

        main.onConnectBtnClick();
        assertEquals(VPNState.IDLE, Backend.vpnState());
        assertFalse(main.vpnFlag);
    }

    @Test
    public void splashConnectsAfterLoginChangesRegionAndDisconnects() {
        VpnSplashActivity splash = Robolectric.buildActivity(VpnSplashActivity.class).setup().get();
        splash.loginToVpn();
        assertEquals(VPNState.CONNECTED, Backend.vpnState());
        assertTrue(splash.vpnConnected);

        // The toast count runs over the whole test, so only the difference matters: the region
        // change must show exactly one toast.
        int messages = ShadowToast.shownToastCount();
        splash.onActivityResult(3000, Activity.RESULT_OK, region("de"));
        assertEquals(messages + 1, ShadowToast.shownToastCount());
        assertEquals("de", String.join("", splash.serverList));
        assertEquals(VpnSplashActivity.getSelectedServer(splash), currentServer(splash));

        splash.onConnectBtnClick();
        assertEquals(VPNState.IDLE, Backend.vpnState());
        assertFalse(splash.vpnConnected);
    }

    @Test
    public void handleErrorShowsAMessageForEachKnownErrorOnly() {
        VpnSplashActivity splash = Robolectric.buildActivity(VpnSplashActivity.class).setup().get();
        int messages = ShadowToast.shownToastCount();
        // Eight errors, each expected to show exactly one toast, including three transport codes
        // and both an empty and a non-empty partner content; a plain VpnException afterwards must
        // show none.
        Throwable[] known = {new NetworkRelatedException("offline"), new VpnPermissionRevokedException("revoked"),
                new VpnPermissionDeniedException("denied"), new HydraVpnTransportException(181, "hydra"),
                new HydraVpnTransportException(191, "hydra"), new HydraVpnTransportException(1, "hydra"),
                new PartnerApiException("partner", ""), new PartnerApiException("partner", "other")};
        for (Throwable error : known) {
            splash.handleError(error);
        }
        assertEquals(messages + known.length, ShadowToast.shownToastCount());

        splash.handleError(new VpnException("other"));
        assertEquals(messages + known.length, ShadowToast.shownToastCount());
    }
}
