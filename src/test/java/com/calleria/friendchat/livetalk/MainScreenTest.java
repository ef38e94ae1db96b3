/*
 * Robolectric tests of the VPN main screen covering several paths: Start leading to personal
 * details with or without connecting a VPN first, the more-apps grid, the privacy and terms links,
 * and the confirmation shown on back. Each test builds the screen through mainScreen, which hands
 * settings to the Backend helper before the activity is created, so the screen sees them during
 * setup. The VPN is stopped before each test so every case starts idle. Tests that connect end by
 * bringing the VPN network up and waiting for the screen's countdown timer to clear, so no timer
 * outlives the test.
 */
package com.calleria.friendchat.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vpn.flow.SilentCompletableCallback;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;
import com.calleria.friendchat.livetalk.activity.ContinueActivity;
import com.calleria.friendchat.livetalk.activity.PersonalDetailsActivity;
import com.pesonal.adsdk.AppManage;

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
public class MainScreenTest {

    @Before
    public void vpnOff() {
        // The VPN instance is shared across tests, so stopping it here clears any connection left
        // by an earlier test.
        UnifiedSDK.getInstance().getVPN().stop("", new SilentCompletableCallback());
    }

    private static VpnMainActivity mainScreen(String... settings) throws Exception {
        // Settings must be in place before setup so the activity reads them while it is being
        // created.
        Backend.settings(settings);
        return Robolectric.buildActivity(VpnMainActivity.class).setup().get();
    }

    /** The screen's VPN watch stops once the VPN network is up. */
    private static void awaitVpnWatchStopped(ContinueActivity main) throws Exception {
        // The screen's countdown timer ends only after the VPN network is up. waitFor then blocks
        // until ContinueActivity reports no timer for this screen.
        Backend.vpnNetworkUp();
        Backend.waitFor(() -> ContinueActivity.getCountdownTimer(main) == null);
    }

    @Test
    public void startOpensPersonalDetails() throws Exception {
        VpnMainActivity main = mainScreen();
        Backend.click(main, "Start");
        assertEquals(PersonalDetailsActivity.class.getName(), Backend.next(main));
        // With default settings Start skips the VPN entirely, so the state stays idle.
        assertEquals(VPNState.IDLE, Backend.vpnState());
    }

    @Test
    public void startConnectsTheVpnFirstWhenTheSettingsAsk() throws Exception {
        VpnMainActivity main = mainScreen("vpn_flag", "", "splash_start_vpn", "");
        main.loginToVpn();
        Backend.click(main, "Start");
        // Start asks for VPN permission by starting an activity for a result. Returning RESULT_OK
        // for that intent below lets the connection go ahead.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;

        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent());
        assertEquals(VPNState.CONNECTED, Backend.vpnState());
        assertTrue(main.vpnFlag);
        // The move to personal details happens after a delay, so the main looper is advanced two
        // seconds before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PersonalDetailsActivity.class.getName(), Backend.next(main));
        awaitVpnWatchStopped(main);
    }

    @Test
    public void givenVpnPermissionConnectsWithoutAsking() throws Exception {
        // A null prepare result means permission is already held, so no permission screen is
        // started and Start connects directly.
        ShadowVpnService.setPrepareResult(null);
        VpnMainActivity main = mainScreen("vpn_flag", "", "splash_start_vpn", "");
        main.loginToVpn();
        Backend.click(main, "Start");
        assertEquals(VPNState.CONNECTED, Backend.vpnState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PersonalDetailsActivity.class.getName(), Backend.next(main));
        awaitVpnWatchStopped(main);
    }

    @Test
    public void vpnOffInTheSettingsGoesOnWithoutConnecting() throws Exception {
        // With vpn_flag set to 0, Start neither asks for permission nor connects.
        VpnMainActivity main = mainScreen("vpn_flag", "0", "splash_start_vpn", "");
        Backend.click(main, "Start");
        assertEquals(VPNState.IDLE, Backend.vpnState());
        assertEquals(PersonalDetailsActivity.class.getName(), Backend.next(main));
    }

    @Test
    public void deniedVpnGoesOnOnlyWhenTheVpnIsNotForced() throws Exception {
        // With force_vpn set to 1, refusing the permission leaves the user on this screen. Without
        // it, a toast appears and the flow continues without connecting.
        VpnMainActivity forced = mainScreen("vpn_flag", "", "splash_start_vpn", "", "force_vpn", "1");
        Backend.click(forced, "Start");
        Intent ask = shadowOf(forced).getNextStartedActivityForResult().intent;
        shadowOf(forced).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals(null, Backend.next(forced));

        VpnMainActivity main = mainScreen("vpn_flag", "", "splash_start_vpn", "", "force_vpn", "");
        Backend.click(main, "Start");
        Intent askAgain = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(askAgain, Activity.RESULT_CANCELED, null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(VPNState.IDLE, Backend.vpnState());
        assertEquals(PersonalDetailsActivity.class.getName(), Backend.next(main));
        awaitVpnWatchStopped(main);
        // The forced screen's timer is also waited on, so neither screen leaves a timer running.
        Backend.waitFor(() -> ContinueActivity.getCountdownTimer(forced) == null);
    }

    @Test
    public void moreAppsGridOpensTheAppsPage() throws Exception {
        VpnMainActivity main = mainScreen();
        RecyclerView grid = main.findViewById(R.id.moreapps);
        // Layout is needed so the grid binds its items before its children are read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The grid is expected to hold three entries, with Sample App One as the first title.
        assertEquals(3, grid.getAdapter().getItemCount());
        View first = grid.getChildAt(0);
        assertEquals("Sample App One", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());

        first.performClick();
        // Tapping an entry starts an activity whose data string is com.example.app1.
        assertEquals("com.example.app1", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyAndTermsOpenInACustomTab() throws Exception {
        VpnMainActivity main = mainScreen();
        Backend.click(main, "Privacy policy");
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(AppManage.app_privacyPolicyLink, privacy.getDataString());
        // The session extra marks the intent as a Custom Tabs launch rather than a plain browser
        // view.
        assertTrue(privacy.hasExtra("android.support.customtabs.extra.SESSION"));
        Backend.click(main, "Terms");
        assertEquals(AppManage.app_termsServieLink, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeDisconnectingAndClosing() throws Exception {
        VpnMainActivity main = mainScreen();
        main.loginToVpn();
        // Connecting and then bringing the network up puts the VPN in the connected state before
        // back is pressed.
        main.onConnectBtnClick();
        Backend.vpnNetworkUp();

        main.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Choosing no closes the dialog and leaves the VPN connected.
        ask.findViewById(R.id.btnNo).performClick();
        assertFalse(ask.isShowing());
        assertEquals(VPNState.CONNECTED, Backend.vpnState());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(VPNState.IDLE, Backend.vpnState());
        // Choosing yes stops the VPN at once but finishes the screen only after a short delay. The
        // looper is therefore advanced 250 ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(main.isFinishing());
    }
}
