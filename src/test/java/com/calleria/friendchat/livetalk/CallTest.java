/*
 * Robolectric tests for the call chooser, room, video call and report screens, run against the
 * stub server that Backend starts. Screens are driven by clicking views by their text. Results are
 * read from the next started screen, whether the activity is finishing, and the server's room and
 * report records. Call tests load the server's settings first and then wait for the screen's
 * channel, which arrives from the network off the main thread.
 */
package com.calleria.friendchat.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.calleria.friendchat.livetalk.activity.AllPermissionActivity;
import com.calleria.friendchat.livetalk.activity.RandomAndRoomCallActivity;
import com.calleria.friendchat.livetalk.activity.ReportActivity;
import com.calleria.friendchat.livetalk.activity.RoomCallActivity;
import com.calleria.friendchat.livetalk.activity.Web_Call_Activity;
import com.pesonal.adsdk.AppManage;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Call chooser, video call and report. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Test
    public void chooserOpensRandomOrRoomCallOnceAllowed() {
        // Without permissions, a random call opens the permission screen and closes the chooser.
        RandomAndRoomCallActivity chooser = Robolectric.buildActivity(RandomAndRoomCallActivity.class).setup().get();
        Backend.click(chooser, "Random call");
        assertEquals(AllPermissionActivity.class.getName(), Backend.next(chooser));
        assertTrue(chooser.isFinishing());

        // Permissions go to the application before the next chooser is built, so the same click
        // now opens the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        RandomAndRoomCallActivity allowed = Robolectric.buildActivity(RandomAndRoomCallActivity.class).setup().get();
        Backend.click(allowed, "Random call");
        assertEquals(Web_Call_Activity.class.getName(), Backend.next(allowed));
        Backend.click(allowed, "Room call");
        assertEquals(RoomCallActivity.class.getName(), Backend.next(allowed));

        RoomCallActivity room = Robolectric.buildActivity(RoomCallActivity.class).setup().get();
        Backend.click(room, "Join room");
        assertEquals(Web_Call_Activity.class.getName(), Backend.next(room));
        Backend.click(room, "Back");
        assertTrue(room.isFinishing());
    }

    private static Web_Call_Activity caller() throws Exception {
        Web_Call_Activity call = Robolectric.buildActivity(Web_Call_Activity.class).setup().get();
        // Polling the main looper lets the room answer reach the activity and set its channel.
        Backend.waitFor(() -> call.channel != null);
        return call;
    }

    private static void console(Web_Call_Activity call, String message) {
        // The test plays the web page by feeding console messages to the WebChromeClient the
        // activity installed. It then idles the looper so posted UI work runs before the asserts.
        WebChromeClient page = shadowOf(call.callWebView).getWebChromeClient();
        page.onConsoleMessage(new ConsoleMessage(message, "", 1, ConsoleMessage.MessageLevel.LOG));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoCallersShareARoomConnectAndLeave() throws Exception {
        Backend.settings();
        Web_Call_Activity first = caller();
        assertEquals(AppManage.WebViewUrl + first.channel, shadowOf(first.callWebView).getLastLoadedUrl());
        Web_Call_Activity second = caller();
        assertEquals(first.channel, second.channel);
        // Both callers joined one room, which the server lists with two users.
        assertEquals(2, StubServer.rooms().get(first.channel).size());

        // Advancing the clock by WebConnectingSecond seconds runs the screen's delayed work; the
        // loading dialog and call view must then be up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(AppManage.WebConnectingSecond)));
        Dialog waiting = second.loadingDialog;
        assertTrue(waiting.isShowing());
        assertEquals(View.VISIBLE, second.rlWebRct.getVisibility());

        // A console message containing CallConnectKey must hide the connecting view, show the
        // report button and close the loading dialog.
        console(second, "peer " + AppManage.CallConnectKey);
        assertEquals(View.GONE, second.rlConnecting.getVisibility());
        assertEquals(View.VISIBLE, second.reportButton.getVisibility());
        assertFalse(waiting.isShowing());

        Backend.click(first, "Back");
        assertTrue(first.isFinishing());
        // The server drops the leaving user asynchronously, hence the wait; the second caller
        // stays.
        Backend.waitFor(() -> StubServer.rooms().get(first.channel).size() == 1);

        second.reportButton.performClick();
        assertEquals(ReportActivity.class.getName(), Backend.next(second));
        assertTrue(second.isFinishing());
        // With the last user gone, the room itself is removed.
        Backend.waitFor(() -> !StubServer.rooms().containsKey(first.channel));
    }

    @Test
    public void aPauseKeepsTheCallAndDestroyLeavesTheRoom() throws Exception {
        Backend.settings();
        ActivityController<Web_Call_Activity> controller = Robolectric.buildActivity(Web_Call_Activity.class).setup();
        Web_Call_Activity call = controller.get();
        Backend.waitFor(() -> call.channel != null);
        // Pause and stop keep the call; only destroy must leave the room, and getOrDefault also
        // accepts a room already removed.
        controller.pause().stop();
        assertFalse(call.isFinishing());
        controller.destroy();
        Backend.waitFor(() -> !StubServer.rooms().getOrDefault(call.channel, List.of()).contains(call.userId));
    }

    @Test
    public void anEmptyConsoleMessageEndsTheCall() throws Exception {
        Backend.settings();
        Web_Call_Activity call = caller();
        console(call, "");
        assertTrue(call.isFinishing());
    }

    @Test
    public void reportSendsTheUserToTheServerAndCloses() throws Exception {
        Backend.settings();
        // the name and the user id share one hidden preference key, so neither is stored here
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        assertEquals("", ((TextView) report.findViewById(R.id.tv_username)).getText().toString());
        // The back control must be laid out to cover the label drawn over it, so taps on the label
        // reach it.
        assertTrue(Backend.coversItsLabel(report.findViewById(R.id.ivBack)));

        // Counted before the click so the check asks for exactly one new report.
        int reports = StubServer.reports().size();
        Backend.click(report, "Report & Block");
        Backend.waitFor(() -> {
            // Each poll also advances the clock 100 ms, letting delayed dismissals and the finish
            // run while the report request completes on another thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return report.isFinishing();
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(reports + 1, StubServer.reports().size());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
