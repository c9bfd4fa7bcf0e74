/*
 * Checks the app's start through SplashActivity. When the requested permissions are granted, the
 * splash finishes and starts MainActivity with the isCheck extra. MainActivity then opens on its
 * first tab and shows an update offer that can be cancelled. When the permissions are refused,
 * both before and after a visit to the app's settings page, the splash finishes without ever
 * starting MainActivity.
 */
package com.ralrotix.sn.cloud;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotix.sn.TestServer;

import com.ralrotix.sn.cloud.ui.MainActivity;
import com.ralrotix.sn.cloud.ui.SplashActivity;
import com.ralrotix.sn.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test calls TestServer.get() before building the splash, so the app talks to the test server
 * from its first request.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashAsksPermissionsThenOpensMainActivityOnItsFirstTabAndOffersTheNewVersion() {
        TestServer.get();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Reads the permission request the splash made on setup; READ_PHONE_STATE must be among
        // the requested permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so this
        // reports every requested permission as granted.
        int[] granted = new int[request.requestedPermissions.length];
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isCheck", false));
        // The splash must finish itself once it has handed over to MainActivity.
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertTrue(tabs.getTabCount() > 0);
        assertEquals(0, tabs.getSelectedTabPosition());

        View upgrade = main.findViewById(R.id.upgrade_layout);
        // The update offer appears only after the version check returns, so the test polls for the
        // layout to become visible.
        TestServer.await(() -> upgrade.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) upgrade.findViewById(R.id.tv_describe)).getText().toString()
                .startsWith(main.getString(R.string.upgrade_prompt_info)));
        // Cancelling must hide the offer at once, with no further waiting.
        upgrade.findViewById(R.id.ll_btn_cancel).performClick();
        assertEquals(View.GONE, upgrade.getVisibility());
    }

    @Test
    public void permissionsStillRefusedAfterTheSettingsPageCloseTheSplashWithoutTheMainScreen() {
        TestServer.get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Refuses the permissions, then presses the positive button of the dialog this raises,
        // which leads to the settings page.
        AppHost.answerPermissions(splash, false);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        ShadowActivity.IntentForResult settings;
        // Drains the started-for-result intents until the app-details settings intent comes up,
        // skipping any queued before it.
        do {
            settings = shadowOf(splash).getNextStartedActivityForResult();
        } while (!android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.intent.getAction()));
        // Returns from settings cancelled, then refuses again, which must end the splash.
        shadowOf(splash).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        AppHost.answerPermissions(splash, false);

        assertTrue(splash.isFinishing());
        // Walks every remaining started intent. Ones without a component are allowed, but none may
        // name MainActivity.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !MainActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
