/*
 * Tests MainActivity's update and push handling against the test server. One test follows the
 * update offered at start through its in-app download dialog. Another binds a set-up
 * DownloadService, posts a VersionBean on the EventBus, completes the download through the
 * platform broadcast, and grants the install-permission result before the APK install intent is
 * started. The last two check that a stored alias is set on JPush after push was stopped, and that
 * an opened notification starts the screen for its type.
 */
package com.ralrotix.sn.cloud;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixdara.baselibrary.moudle.VersionBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.lotlibrary.ui.advice.MaintenanceActivity;
import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.services.DownloadService;
import com.ralrotix.sn.cloud.ui.MainActivity;
import com.ralrotix.sn.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;


import java.lang.reflect.Field;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's updates (at start, and asked for in Settings), its push alias, and opened notifications. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndPushTest {

    /**
     * The MIME type an APK install intent must carry.
     */
    private static final String APK = "application/vnd.android.package-archive";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null unless the test opened MainActivity through open(), so close() checks it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void theUpdateOfferedAtStartDownloadsWithItsProgressShown() {
        StandInServer server = TestServer.get();
        // The isCheck extra makes MainActivity check for an update and show the upgrade layout.
        MainActivity main = open(new Intent(app, MainActivity.class).putExtra("isCheck", true));
        View upgrade = main.findViewById(R.id.upgrade_layout);
        TestServer.await(() -> upgrade.getVisibility() == View.VISIBLE);
        upgrade.findViewById(R.id.ll_btn_update).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog closes by itself once the download completes. Its last text shows 100%, and
        // the file was fetched exactly once.
        TestServer.await(() -> !dialog.isShowing());
        assertEquals("正在下载最新版APP\n已下载100%", dialog.getContentView().getText().toString());
        assertEquals(1, server.requests().stream().filter("GET download/app.apk"::equals).count());
    }

    @Test
    public void anUpdateAskedForInSettingsDownloadsThroughDownloadServiceAndInstallsOnceAllowed() throws Exception {
        StandInServer server = TestServer.get();
        // Binding DownloadService returns the set-up instance's binder, so MainActivity talks to
        // this service object.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        MainActivity main = open(new Intent(app, MainActivity.class));
        // Posting a VersionBean whose url points at the server's APK is what starts the download
        // dialog and the DownloadManager request.
        EventBus.getDefault().post(new Gson().fromJson("{\"url\":\"" + server.baseUrl() + "download/app.apk\"}", VersionBean.class));
        shadowOf(main.getMainLooper()).idle();
        assertEquals("正在下载最新版APP", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        ShadowDownloadManager.ShadowRequest download = shadowOf(
                shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0));
        assertEquals(server.baseUrl() + "download/app.apk", download.getUri().toString());

        // The platform's download manager reports the file done.
        service.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Without permission to install unknown apps, MainActivity first starts the settings page
        // for result.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The field is private and static, so reflection opens it and get(null) reads it without
        // an instance.
        Field roots = FileProvider.class.getDeclaredField("sCache"); // kept from an earlier test's folders
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Returning RESULT_OK from settings, now that installs are allowed, makes the app start
        // the install intent for the downloaded file.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(APK, install.getType());
        assertEquals("SnCloud.apk", install.getData().getLastPathSegment());
    }

    @Test
    public void theSignedInUsersAliasIsSetOnThePushServiceEvenAfterALogout() {
        TestServer.get();
        // Stores the alias the app keeps for the signed-in user and stops push first, so the test
        // can see MainActivity resume push and set the alias.
        SharedPrefsUtil.putString(app, "alias", "13800138000");
        JPushInterface.stopPush(app);
        open(new Intent(app, MainActivity.class));
        shadowOf(app.getMainLooper()).idle();
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals("13800138000", app.getSharedPreferences("cn.jpush.android.local", 0).getString("alias", null));
    }

    @Test
    public void anOpenedNotificationOpensTheScreenOfItsType() {
        // A notification-opened broadcast limited to this package, whose extras carry type 2.
        // After idling, the next started activity must be MaintenanceActivity.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\"}"));
        shadowOf(app.getMainLooper()).idle();
        assertEquals(MaintenanceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private MainActivity open(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }
}
