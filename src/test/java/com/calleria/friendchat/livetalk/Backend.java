package com.calleria.friendchat.livetalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.getDataListner;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.StubServer;

/** Test helpers: the stub server on the app's settings port, and waiting for its answers. */
final class Backend {
    private static HttpServer server;

    private Backend() {
    }

    /** (Re)starts the stub server with its own data, each given key/value pair replacing a setting. */
    static void start(String... settings) throws Exception {
        stop();
        Path dir = Files.createTempDirectory("stub-data");
        Path data = Path.of("stubs/server");
        Files.copy(data.resolve("questions.json"), dir.resolve("questions.json"));
        JsonObject json = new JsonParser().parse(Files.readString(data.resolve("settings.json"))).getAsJsonObject();
        for (int i = 0; i < settings.length; i += 2) {
            for (var item : json.getAsJsonArray("data")) {
                if (item.getAsJsonObject().get("key").getAsString().equals(settings[i])) {
                    item.getAsJsonObject().addProperty("value", settings[i + 1]);
                }
            }
        }
        Files.writeString(dir.resolve("settings.json"), json.toString());
        server = StubServer.start(port(), dir);
    }

    static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Starts the server and loads its settings into AppManage through the app's own load, as the splash does. */
    static void settings(String... settings) throws Exception {
        start(settings);
        boolean[] answered = {false};
        AppManage.getInstance(RuntimeEnvironment.getApplication()).getData((getDataListner) Proxy.newProxyInstance(
                getDataListner.class.getClassLoader(), new Class<?>[]{getDataListner.class},
                (proxy, method, args) -> answered[0] = true));
        waitFor(() -> answered[0]);
    }

    static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(com.pesonal.adsdk.R.string.settings_url)).getPort();
    }

    /** Clicks the view that shows exactly this text, as a user would. */
    static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** True when the control is laid out at least as large as the label drawn over it. */
    static boolean coversItsLabel(View control) {
        View label = ((ViewGroup) control.getParent()).getChildAt(1);
        return control.getWidth() >= label.getWidth() && control.getHeight() >= label.getHeight() && label.getHeight() > 1;
    }

    /** The class name of the next screen of the app started, passing over intents for other apps. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static VPNState vpnState() {
        VPNState[] state = {null};
        UnifiedSDK.getVpnState(new com.anchorfree.vpnsdk.callbacks.Callback<VPNState>() {
            public void success(VPNState value) {
                state[0] = value;
            }

            public void failure(com.anchorfree.vpnsdk.exceptions.VpnException e) {
            }
        });
        return state[0];
    }

    /** Makes the active network a VPN network, as a running tunnel would. */
    static void vpnNetworkUp() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
