package com.ralrotix.sn.cloud;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.sn.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The demo user signed in as the app does it, and the screens a test opens, closed after it. */
final class Screens {

    static final String MOBILE = "13800138000";
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** login/in, its answer's data kept in pref "userConfig"; returns the access token. */
    static String signIn(StandInServer server) throws IOException {
        Request login = new Request.Builder().url(server.baseUrl() + "login/in").post(new FormBody.Builder()
                .add("username", MOBILE).add("password", "123456").add("deviceId", "test").build()).build();
        JsonObject user = JsonParser.parseString(new OkHttpClient().newCall(login).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data");
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "userConfig", user.toString());
        return user.get("access_token").getAsString();
    }

    <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen the activity started last, opened with the intent it was given. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    void closeAll() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }
}
