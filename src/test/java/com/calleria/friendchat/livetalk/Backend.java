package com.calleria.friendchat.livetalk;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Test helpers: the stub server on the app's settings port, and waiting for its answers. */
final class Backend {
    private Backend() {
    }

    /** Starts the stub server with its own data, each given key/value pair replacing a setting. */
    static HttpServer start(String... settings) throws Exception {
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
        return StubServer.start(port(), dir);
    }

    static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(com.pesonal.adsdk.R.string.settings_url)).getPort();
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
