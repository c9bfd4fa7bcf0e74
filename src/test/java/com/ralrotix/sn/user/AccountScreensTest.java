package com.ralrotix.sn.user;

import android.app.Activity;
import android.content.Intent;

import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ralrotix.sn.server.StandInServer;
import com.ralrotix.sn.user.ui.about.AboutSNYActivity;
import com.ralrotix.sn.user.ui.about.AboutUsActivity;
import com.ralrotix.sn.user.ui.authentication.AuthenticationActivity;
import com.ralrotix.sn.user.ui.changepassword.ChangePasswordActivityUser;
import com.ralrotix.sn.user.ui.changephone.ChangePhoneActivityUser;
import com.ralrotix.sn.user.ui.usercenter.NickNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.ralrotix.sn.user.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nickname, password, phone, real-name check and about screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Test
    public void theNicknameScreenSavesTheNewNameAndReturnsIt() throws Exception {
        StandInServer server = signIn();
        // The current nickname comes in through the "nickname" extra and prefills the field, as
        // the next assertion shows.
        NickNameActivity a = open(NickNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NickNameActivity.class).putExtra("nickname", "演示用户"));
        assertEquals("演示用户", text(a, R.id.fl_et_nick));
        // The clear icon must empty the field before the new name is typed, so the saved value
        // cannot be a mix of the old and new names.
        tap(a, R.id.fl_iv_delect);
        assertEquals("", text(a, R.id.fl_et_nick));
        type(a, R.id.fl_et_nick, "阿明");
        tap(a, R.id.ll_btn_register);
        awaitToast("修改成功！");
        // The server's record is checked as well as the toast, so the save must really have been
        // sent.
        assertEquals("阿明", server.user(MOBILE).nickName);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result extra is read under "nick", not the "nickname" key used on the way in.
        assertEquals("阿明", shadowOf(a).getResultIntent().getStringExtra("nick"));
    }

    @Test
    public void thePasswordIsCheckedInOrderThenChanged() throws Exception {
        StandInServer server = signIn();
        ChangePasswordActivityUser a = open(ChangePasswordActivityUser.class);
        // Each row holds old password, new password, confirmation and the toast expected after
        // submitting. The rows follow the order in which the screen checks its fields, so each row
        // fixes only the rule the previous row broke. For example, row four has a confirmation
        // equal to the new password but is still refused, because new "123456" equals old
        // "123456".
        String[][] steps = {
                {"", "", "", "请输入旧密码"},
                {"123456", "", "", "新密码不能为空"},
                {"123456", "12", "", "新密码格式不正确"},
                {"123456", "123456", "123456", "新密码和旧密码需要不同"},
                {"123456", "654321", "", "请再次确认密码"},
                {"123456", "654321", "111111", "两次输入密码不一致"},
                {"123456", "654321", "654321", "密码修改成功"}};
        // The same screen is reused, so each step overwrites all three fields rather than starting
        // from empty ones.
        for (String[] step : steps) {
            type(a, R.id.rl_et_oldpsd, step[0]);
            type(a, R.id.rl_et_newpsd, step[1]);
            type(a, R.id.rl_et_confirm, step[2]);
            tap(a, R.id.ll_btn_register);
            awaitToast(step[3]);
        }
        // Only the last step passes every check, so the server's password is "654321" and the
        // screen closes.
        assertEquals("654321", server.user(MOBILE).password);
        assertTrue(a.isFinishing());
    }

    @Test
    public void thePhoneChangesWithTheSmsCodeSentToTheNewNumberAndAWrongCodeIsRefused() throws Exception {
        StandInServer server = signIn();
        ChangePhoneActivityUser a = open(ChangePhoneActivityUser.class);
        // The device id keys the image code on the server, so the test can read the captcha this
        // screen requested.
        String device = AppInfoHelper.getInstance().getDeviceId(a);
        await(() -> server.lastImageCode(device) != null);
        type(a, R.id.ll_et_phone, "13900139000");
        type(a, R.id.ll_et_code, server.lastImageCode(device));
        tap(a, R.id.ll_btn_getcode);
        await(() -> server.lastSmsCode("13900139000") != null && a.findViewById(R.id.ll_btn_sumbit).isEnabled());

        // This picks a code that surely differs from the real one: if the server happened to issue
        // "000000", "111111" is typed instead.
        type(a, R.id.ll_et_msgcode, "000000".equals(server.lastSmsCode("13900139000")) ? "111111" : "000000");
        tap(a, R.id.ll_btn_sumbit);
        awaitToast("短信验证码错误");

        type(a, R.id.ll_et_msgcode, server.lastSmsCode("13900139000"));
        tap(a, R.id.ll_btn_sumbit);
        awaitToast("手机号码修改成功！");
        assertNotNull(server.user("13900139000"));
        assertEquals("13900139000", shadowOf(a).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void leavingTheRealNameCheckBeforeItsAnswerIsQuiet() throws Exception {
        StandInServer server = signIn();
        // The controller is kept so the activity can be torn down while its request is still
        // pending.
        ActivityController<AuthenticationActivity> screen = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        type(screen.get(), R.id.ll_et_name, "张三");
        type(screen.get(), R.id.ll_et_number, "11010519491231002X");
        // performClick is called directly rather than through tap, so no await runs before the
        // screen is destroyed.
        screen.get().findViewById(R.id.ll_btn_sumbit).performClick();
        screen.pause().stop().destroy();
        // The server still applies the submit even though nobody is left to show its answer.
        await(() -> server.user(MOBILE).realinfo);
        // The looper keeps running for half a second more, so any late callback into the destroyed
        // screen runs inside this test.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void theRealNameCheckIsSubmittedAndTheAboutScreensOpen() throws Exception {
        StandInServer server = signIn();
        AuthenticationActivity a = open(AuthenticationActivity.class);
        type(a, R.id.ll_et_name, "张三");
        type(a, R.id.ll_et_number, "11010519491231002X");
        tap(a, R.id.ll_btn_sumbit);
        awaitToast("实名认证成功");
        assertTrue(server.user(MOBILE).realinfo);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        AboutSNYActivity about = open(AboutSNYActivity.class);
        tap(about, R.id.rlay_about);
        // The about row must start AboutUsActivity; that same intent is then opened to check the
        // new screen's title.
        Intent next = started();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("关于我们", text(open(AboutUsActivity.class, next), R.id.tv_toolbar_title));
    }
}
