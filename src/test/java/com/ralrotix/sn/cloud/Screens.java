package com.ralrotix.sn.cloud;

import android.app.Activity;
import android.content.Intent;

import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The demo user signed in as the app does it, and the screens a test opens, closed after it. */
final class Screens {

    static final String MOBILE = "13800138000";
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** login/in, its answer's data kept in pref "userConfig"; returns the access token. */
    static String signIn(StandInServer server) throws IOException {
        return TestServer.signIn().get("access_token").getAsString();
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
