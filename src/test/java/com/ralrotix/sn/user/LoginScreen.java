package com.ralrotix.sn.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.server.StandInServer;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in screen as a person uses it, for the tests: LoginActivityUser started as Android
 * starts it, the fragment shown, its fields and buttons by id, the toasts, and the codes a person
 * reads (the captcha image shows the server's image code; the SMS code is in the server's log).
 */
final class LoginScreen {

    static final String MAIN_ACTIVITY = "com.ralrotix.sn.cloud.ui.MainActivity";
    static final String DEMO_MOBILE = "13800138000";
    static final String DEMO_PASSWORD = "123456";

    final StandInServer server;
    final ActivityController<LoginActivityUser> controller;
    final LoginActivityUser activity;
    /** The intent of MainActivity that the sign-in started (set by assertSignedIn). */
    Intent mainIntent;

    private LoginScreen(StandInServer server, ActivityController<LoginActivityUser> controller) {
        this.server = server;
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Starts the sign-in screen with the given intent (null: as the "me" tab starts it). */
    static LoginScreen open(Intent intent) {
        StandInServer server = TestServer.get();
        ShadowToast.reset();
        ActivityController<LoginActivityUser> controller = intent == null
                ? Robolectric.buildActivity(LoginActivityUser.class)
                : Robolectric.buildActivity(LoginActivityUser.class, intent);
        LoginScreen screen = new LoginScreen(server, controller.setup());
        screen.await(() -> screen.shown() != null);
        return screen;
    }

    static LoginScreen open() {
        return open(null);
    }

    /** Closes the screen as Android does when it finishes (the app's static login state is reset). */
    void close() {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    void await(java.util.function.BooleanSupplier condition) {
        TestServer.await(condition);
    }

    /** The sign-in fragment the person sees, or null while switching. */
    BaseFragment shown() {
        BaseFragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && f.isVisible() && f.getView() != null) {
                visible = (BaseFragment) f;
            }
        }
        return visible;
    }

    /** Waits for the fragment of that class to be the one shown. */
    <T extends BaseFragment> T awaitShown(Class<T> type) {
        await(() -> type.isInstance(shown()));
        return type.cast(shown());
    }

    @SuppressWarnings("unchecked")
    <V extends View> V view(int id) {
        View view = shown().getView().findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id) + " on " + shown(), view);
        return (V) view;
    }

    void type(int id, String text) {
        EditText field = view(id);
        field.requestFocus();
        field.setText(text);
    }

    /** Taps a view; a person cannot tap a disabled one. */
    void tap(int id) {
        View view = view(id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " is disabled", view.isEnabled());
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        await(() -> true);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    boolean enabled(int id) {
        return view(id).isEnabled();
    }

    /** Waits for a toast with this text. */
    void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    void awaitToast(int resId) {
        awaitToast(activity.getString(resId));
    }

    /** Forgets the toasts shown so far, so the next check waits for a new one. */
    static void clearToasts() {
        ShadowToast.reset();
    }

    static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    String deviceId() {
        return AppInfoHelper.getInstance().getDeviceId(activity);
    }

    int requests(String request) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.equals(request)) n++;
        }
        return n;
    }

    /**
     * Taps the captcha image for a fresh one and reads the code it shows (the code the server drew
     * into that image for this device).
     */
    String readCaptcha(int imageId) {
        ImageView image = view(imageId);
        // The screen's first captcha is shown (no load of that image is still running), ...
        await(() -> image.getDrawable() != null);
        Drawable shown = image.getDrawable();
        int before = requests("GET code/image");
        tap(imageId);
        // ... and after the tap the new one is.
        await(() -> requests("GET code/image") > before && image.getDrawable() != shown);
        String code = server.lastImageCode(deviceId());
        assertNotNull(code);
        return code;
    }

    /** The SMS code the server's log shows for that mobile. */
    String readSms(String mobile) {
        await(() -> server.lastSmsCode(mobile) != null);
        return server.lastSmsCode(mobile);
    }

    /** The next activity the screen started, once it did. */
    /** The next screen of this app started (intents for other apps, such as permission dialogs, are passed over). */
    Intent awaitStarted() {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) next[0] = started;
            return next[0] != null;
        });
        return next[0];
    }

    /** Checks the signed-in state the code leaves: MainActivity opened, login closed, user stored. */
    UserBean assertSignedIn(String username) {
        Intent next = awaitStarted();
        mainIntent = next;
        assertEquals(MAIN_ACTIVITY, next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFormLogin", false));
        assertTrue(activity.isFinishing());
        UserBean user = storedUser();
        assertNotNull(user);
        assertEquals(username, user.getUsername());
        assertNotNull(user.getAccess_token());
        assertEquals(username, SharedPrefsUtil.getStringDefault(RuntimeEnvironment.getApplication(), "alias", ""));
        return user;
    }

    static UserBean storedUser() {
        String json = SharedPrefsUtil.getStringDefault(RuntimeEnvironment.getApplication(), "userConfig", "");
        return new Gson().fromJson(json, UserBean.class);
    }

    static boolean anyStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    List<String> requests() {
        return server.requests();
    }
}
