/*
 * Robolectric tests of the VPN splash screen. They cover asking for VPN permission and connecting,
 * going on without a VPN when permission is refused, the update and redirect link dialogs, and
 * starting again when settings fail to load. The splash helper starts the Backend stub with the
 * given settings and creates VpnSplashActivity. It then waits until either the ad splash has
 * opened or an AlertDialog is showing, because each marks the end of settings handling. vpnOff
 * resets ADS_SplashActivity.splashopen and stops the VPN so each test starts from the same static
 * state.
 */
package com.calleria.friendchat.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.vpn.flow.SilentCompletableCallback;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;
import com.calleria.friendchat.livetalk.VPN.VpnSplashActivity;
import com.calleria.friendchat.livetalk.activity.SplashActivity;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppPreferenceVpn;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void vpnOff() {
        // splashopen is static and ends the splash helper's wait, so a value left by an earlier
        // test would end that wait too early.
        ADS_SplashActivity.splashopen = false;
        UnifiedSDK.getInstance().getVPN().stop("", new SilentCompletableCallback());
    }

    /** Starts the splash against the stub server with these settings and waits until it has them. */
    private VpnSplashActivity splash(String... settings) throws Exception {
        Backend.start(settings);
        VpnSplashActivity splash = Robolectric.buildActivity(VpnSplashActivity.class).setup().get();
        Backend.waitFor(() -> ADS_SplashActivity.splashopen || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return splash;
    }

    /** The splash's VPN watch stops once the VPN network is up. */
    private static void awaitVpnWatchStopped(SplashActivity splash) throws Exception {
        Backend.vpnNetworkUp();
        // The splash timer stops only once the VPN network is up. The wait ends when
        // SplashActivity reports no timer.
        Backend.waitFor(() -> SplashActivity.getTimer(splash) == null);
    }

    @Test
    public void vpnSettingsAskPermissionConnectThenOpenMainScreen() throws Exception {
        VpnSplashActivity splash = splash("vpn_flag", "", "splash_start_vpn", "");
        Intent ask = shadowOf(splash).getNextStartedActivityForResult().intent;

        // Granting the permission connects the VPN, sets vpnConnected and records the permission
        // in AppPreferenceVpn.
        shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, new Intent());
        assertEquals(VPNState.CONNECTED, Backend.vpnState());
        assertTrue(splash.vpnConnected);
        assertTrue(new AppPreferenceVpn(splash).getVpnPermission());
        // The move to VpnMainActivity is delayed, so the looper is advanced two seconds first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(VpnMainActivity.class.getName(), Backend.next(splash));
        awaitVpnWatchStopped(splash);
    }

    @Test
    public void deniedVpnPermissionGoesOnWithoutVpn() throws Exception {
        VpnSplashActivity splash = splash("vpn_flag", "", "splash_start_vpn", "");
        Intent ask = shadowOf(splash).getNextStartedActivityForResult().intent;

        // Refusing shows a toast and continues to the main screen with the VPN idle.
        shadowOf(splash).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(VPNState.IDLE, Backend.vpnState());
        assertEquals(VpnMainActivity.class.getName(), Backend.next(splash));
        awaitVpnWatchStopped(splash);
    }

    @Test
    public void givenVpnPermissionConnectsWithoutAsking() throws Exception {
        // A null prepare result means permission is already held, so the VPN connects during setup
        // without a permission screen.
        ShadowVpnService.setPrepareResult(null);
        VpnSplashActivity splash = splash("vpn_flag", "", "splash_start_vpn", "");
        assertEquals(VPNState.CONNECTED, Backend.vpnState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(VpnMainActivity.class.getName(), Backend.next(splash));
        awaitVpnWatchStopped(splash);
    }

    @Test
    public void updateLinkDialogOpensTheLinkOrClosesTheApp() throws Exception {
        VpnSplashActivity splash = splash("app_update_link", "https://example.com/update");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // The positive button opens the link but keeps the dialog showing. The negative button
        // finishes the activity once the looper has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://example.com/update", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void redirectLinkShowsTheDialog() throws Exception {
        VpnSplashActivity splash = splash("app_redirect_link", "https://example.com/moved");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // Unlike the update dialog, following the redirect link leaves the splash running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://example.com/moved", shadowOf(splash).getNextStartedActivity().getDataString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void failedLoadStartsTheSplashAgain() throws Exception {
        // Stopping the stub server makes the settings load fail. The splash then starts
        // SplashActivity again and finishes itself.
        Backend.stop();
        VpnSplashActivity splash = Robolectric.buildActivity(VpnSplashActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), Backend.next(splash));
        assertTrue(splash.isFinishing());
    }
}
