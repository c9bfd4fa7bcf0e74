/*
 * Tests the profile and settings screens for a signed-in user, opened directly through Account's
 * open helper rather than from the main screen. Edits made in dialogs are checked on the server's
 * copy of the user, and reopening the screen shows them loaded back. Avatar tests grant the camera
 * and storage permissions first, answer the camera or gallery request through Account's helpers,
 * and compare the uploaded bytes with PHOTO. Logout is checked by the started login screen and an
 * emptied "userConfig" pref.
 */
package com.ralrotix.sn.user;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.ralrotix.sn.server.StandInServer;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.sn.cloud.ui.SettingActivity;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ralrotix.sn.user.ui.changepassword.ChangePasswordActivityUser;
import com.ralrotix.sn.user.ui.changephone.ChangePhoneActivityUser;
import com.ralrotix.sn.user.ui.socialmanager.OtherBindingActivity;
import com.ralrotix.sn.user.ui.usercenter.UserCenterActivityUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static com.ralrotix.sn.user.Account.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile (UserCenterActivityUser): user/findUserMessage, user/updateUserMessage, uploadFtp, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void nicknameSexAndBirthdayAreSavedAndShownAgainOnReopening() throws Exception {
        StandInServer server = signIn();
        // The screen loads the profile from the server, so the test waits for the nickname before
        // editing.
        UserCenterActivityUser a = open(UserCenterActivityUser.class);
        await(() -> text(a, R.id.rl_tv_nick).equals("演示用户"));
        assertEquals(MOBILE, text(a, R.id.tv_phone));
        assertEquals("未认证", text(a, R.id.tv_authentication));

        tap(a, R.id.rl_tv_nick);
        // The nickname is edited in an input dialog and confirmed with its positive button.
        dialog().getInputEditText().setText("小明");
        positive(dialog());
        await(() -> "小明".equals(server.user(MOBILE).nickName));

        tap(a, R.id.rlay_sex);
        pick(dialog(), "女");
        await(() -> Boolean.FALSE.equals(server.user(MOBILE).sex));

        tap(a, R.id.rlay_born);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is May because DatePickerDialog months start at 0, so the server gets
        // "1995-5-20".
        date.updateDate(1995, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1995-5-20".equals(server.user(MOBILE).birthday));

        // A second instance loads the profile from the server again, so its fields show what was
        // saved.
        UserCenterActivityUser again = open(UserCenterActivityUser.class);
        await(() -> text(again, R.id.rl_tv_nick).equals("小明"));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1995-5-20", text(again, R.id.tv_birthday));
    }

    @Test
    public void theAvatarIsTakenWithTheCameraOrPickedFromTheGalleryThenUploadedAndSaved() throws Exception {
        StandInServer server = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        UserCenterActivityUser a = open(UserCenterActivityUser.class);
        // Waits for the profile load so the avatar tap is not made while it is still running.
        await(() -> server.requests().contains("GET user/findUserMessage"));

        tap(a, R.id.rl_iv_headimg);
        pick(dialog(), "拍照");
        answerCamera(a);
        await(() -> server.user(MOBILE).avatar != null);
        assertArrayEquals(PHOTO, server.uploadedFile(server.user(MOBILE).avatar));
        // The first address is kept so the gallery upload can be seen to replace it.
        String first = server.user(MOBILE).avatar;

        tap(a, R.id.rl_iv_headimg);
        pick(dialog(), "选择照片");
        answerGallery(a);
        await(() -> !first.equals(server.user(MOBILE).avatar));
        // Uploaded files are served under the server's "files/" path.
        assertTrue(server.user(MOBILE).avatar.startsWith(server.baseUrl() + "files/"));
        awaitStoredAvatar();
    }

    @Test
    public void aPhotoWithoutAFileOrAPathIsNotUploaded() throws Exception {
        StandInServer server = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        UserCenterActivityUser a = open(UserCenterActivityUser.class);
        await(() -> server.requests().contains("GET user/findUserMessage"));

        // With external storage unmounted the camera has no file to write, which gives the toast
        // checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(a, R.id.rl_iv_headimg);
        pick(dialog(), "拍照");
        answerCameraWithoutFile(a);
        assertEquals("照片保存失败，请手动从相册选择", toast());

        tap(a, R.id.rl_iv_headimg);
        pick(dialog(), "选择照片");
        answerGalleryWithoutPath(a);
        // Neither the camera nor the gallery case leads to an upload.
        assertFalse(server.requests().contains("POST uploadFtp"));
    }

    @Test
    public void theLoadingDialogClosesWhenTheProfileCannotBeLoaded() throws Exception {
        StandInServer server = signIn();
        server.failNext("user/findUserMessage", 0, "");
        open(UserCenterActivityUser.class);
        // The latest dialog right after opening is the loading dialog of the profile request.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
    }

    @Test
    public void logoutClearsTheStoredUserAndOpensLogin() throws Exception {
        signIn();
        UserCenterActivityUser a = open(UserCenterActivityUser.class);
        // This button logs out here; it starts login, finishes the profile screen and empties
        // "userConfig".
        tap(a, R.id.ll_btn_login);
        assertEquals(LoginActivityUser.class.getName(), started().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("", SharedPrefsUtil.getStringDefault(a, "userConfig", ""));
    }

    @Test
    public void settingsShowThePhoneOpenTheAccountScreensCheckTheVersionAndLogOut() throws Exception {
        signIn();
        // With version 1.0.0 stored, the check row does not offer an upgrade.
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "version", "{\"versionNum\":\"1.0.0\"}");
        SettingActivity a = open(SettingActivity.class);
        assertNotEquals("点击升级", text(a, R.id.tv_check));
        // The phone is shown with its middle four digits masked.
        await(() -> text(a, R.id.tv_phone).equals("138****8000"));
        // Each row pairs a view id name with the screen its tap must start; the ids are resolved
        // by name.
        String[][] rows = {{"rlay_userInfo", UserCenterActivityUser.class.getName()},
                {"rlay_phone", ChangePhoneActivityUser.class.getName()},
                {"rlay_bind", OtherBindingActivity.class.getName()},
                {"rlay_changePassword", ChangePasswordActivityUser.class.getName()}};
        for (String[] row : rows) {
            tap(a, a.getResources().getIdentifier(row[0], "id", a.getPackageName()));
            assertEquals(row[1], started().getComponent().getClassName());
        }
        tap(a, R.id.rlay_check);
        // The stored version is not newer, so checking only toasts.
        awaitToast("当前应用已经是最新版本");
        // A newer stored version makes the next check show its description.
        SharedPrefsUtil.putString(a, "version", "{\"versionNum\":\"9.9.9\",\"description\":\"新功能\"}");
        tap(a, R.id.rlay_check);
        assertTrue(text(a, R.id.tv_describe).endsWith("新功能"));

        tap(a, R.id.ll_btn_login);
        assertEquals(LoginActivityUser.class.getName(), started().getComponent().getClassName());
        assertEquals("", SharedPrefsUtil.getStringDefault(a, "userConfig", ""));
    }
}
