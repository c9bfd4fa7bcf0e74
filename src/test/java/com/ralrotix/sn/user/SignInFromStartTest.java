/*
 * Runs the real launch path: SplashActivity is set up and its permission request is granted and
 * answered. The intent the splash then starts builds MainActivity, from which LoginActivityUser is
 * started, and the sign-in screen is built from that started intent and signed into with the demo
 * account. The intent the sign-in leaves in screen.mainIntent builds MainActivity again, which
 * must show tabs. Each step uses the intent recorded by the step before it, so the order cannot be
 * changed.
 */
package com.ralrotix.sn.user;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.ui.MainActivity;
import com.ralrotix.sn.cloud.ui.SplashActivity;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ralrotix.sn.user.ui.fragment.user.UserFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static com.ralrotix.sn.user.LoginScreen.DEMO_MOBILE;
import static com.ralrotix.sn.user.LoginScreen.DEMO_PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in screen in the started program, as the host runs it (native graphics): the launcher
 * opens MainActivity, which opens LoginActivityUser as its "me" tab and the exit-login flow do;
 * the person signs in and MainActivity opens again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInFromStartTest {

    private LoginScreen screen;

    @After
    public void close() {
        if (screen != null) screen.close();
    }

    @Test
    public void signingInFromMainActivityReturnsToMainActivity() {
        // Called only for its effect before any activity is built; its result is not kept.
        TestServer.get();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The results array is all zeros, one per requested permission, and zero is
        // PERMISSION_GRANTED, so the splash sees every permission granted.
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        Intent toMain = shadowOf(splash.get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();

        main.startActivity(new Intent(main, LoginActivityUser.class));
        // Under Robolectric, main.startActivity only records the intent, so it is read back from
        // the application's shadow and then opened by LoginScreen.
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivityUser.class.getName(), toLogin.getComponent().getClassName());

        screen = LoginScreen.open(toLogin);
        screen.awaitShown(UserFragment.class);
        screen.type(R.id.et_username, DEMO_MOBILE);
        screen.type(R.id.et_password, DEMO_PASSWORD);
        screen.tap(R.id.btn_login);
        screen.assertSignedIn(DEMO_MOBILE);
        assertEquals(1, screen.requests("POST login/in"));

        MainActivity again = Robolectric.buildActivity(MainActivity.class, screen.mainIntent).setup().get();
        TabLayout tabs = again.findViewById(com.ralrotix.sn.cloud.R.id.main_tabs);
        // A non-empty tab bar shows that MainActivity finished its setup after the sign-in.
        assertTrue(tabs.getTabCount() > 0);
    }
}
