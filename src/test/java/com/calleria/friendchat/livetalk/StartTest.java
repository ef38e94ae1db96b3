/*
 * Robolectric tests of the app's entry points. The first is the launcher activity from the
 * manifest, which loads settings from the Backend stub and opens VpnMainActivity. The second is
 * the notification-opened handler held by OneSignal, which also opens VpnMainActivity. The handler
 * is read by reflection from a static field, so the test depends on that field's name.
 */
package com.calleria.friendchat.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.calleria.friendchat.livetalk.VPN.VpnMainActivity;
import com.calleria.friendchat.livetalk.util.NameApplication;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.pesonal.adsdk.AppManage;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLoadsSettingsAndOpensMainScreen() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class declared in the manifest, so this checks that
        // NameApplication is the declared one.
        assertTrue(app instanceof NameApplication);
        // The launcher is looked up from the manifest's launch intent rather than named, so the
        // test follows whichever activity is declared as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Settings load asynchronously, so the wait ends only once the splash has started its next
        // activity.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(VpnMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The room-generation endpoint is built from the loaded settings and points at the stub
        // server's port.
        assertEquals("http://localhost:" + Backend.port() + "/room/generate", AppManage.WebGenerateRoom);
    }

    @Test
    public void openedNotificationOpensTheMainScreen() throws Exception {
        // The field is static, so get(null) reads the handler without an instance.
        Field handler = OneSignal.class.getDeclaredField("notificationOpenedHandler");
        handler.setAccessible(true);
        ((OneSignal.OSNotificationOpenedHandler) handler.get(null)).notificationOpened(
                new OSNotificationOpenedResult(null, new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VpnMainActivity.class.getName(), opened.getComponent().getClassName());
        // The activity is started from outside an activity, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
