package com.ralrotix.sn;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.sn.server.StandInServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server for the tests: one per test JVM (the app reads its base URL once), back to
 * its seed state for each test.
 */
public final class TestServer {

    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer get() {
        try {
            if (server == null) server = StandInServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        server.reset();
        return server;
    }

    /** The demo user signed in (login/in), the answer's data kept in pref "userConfig" as the app keeps it. */
    public static JsonObject signIn() throws java.io.IOException {
        Request login = new Request.Builder().url(server.baseUrl() + "login/in").post(new FormBody.Builder()
                .add("username", "13800138000").add("password", "123456").add("deviceId", "test").build()).build();
        JsonObject user = JsonParser.parseString(new OkHttpClient().newCall(login).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data");
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "userConfig", user.toString());
        return user;
    }

    /** Runs the main looper until the condition holds, as the app's answers arrive from the server. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
