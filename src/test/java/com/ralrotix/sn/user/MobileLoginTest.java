/*
 * Tests the SMS-code login through LoginScreen: the mobile login fragment is reached from the
 * password fragment, a captcha code is read and typed, an SMS code is requested and read from the
 * server log, then login is tapped. The login button stays disabled until a code request
 * succeeded, which is why each test waits for it before tapping. Phone checks are shown to run
 * before any request by a zero count of "GET code/sms" in the server log.
 */
package com.ralrotix.sn.user;

import com.ralrotix.sn.user.ui.fragment.mobile.MobileFragment;
import com.ralrotix.sn.user.ui.fragment.user.UserFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ralrotix.sn.user.LoginScreen.DEMO_MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SMS code login (MobileFragment, code/sms then login/mobile). */
@RunWith(RobolectricTestRunner.class)
public class MobileLoginTest {

    private LoginScreen screen;

    @After
    public void close() {
        if (screen != null) screen.close();
    }

    /**
     * Shared start of every test: password fragment, then the mobile login link, then the "手机登录"
     * title.
     */
    private void openMobileLogin() {
        screen = LoginScreen.open();
        screen.awaitShown(UserFragment.class);
        screen.tap(R.id.tv_mobile_login);
        screen.awaitShown(MobileFragment.class);
        assertEquals("手机登录", screen.text(R.id.tv_toolbar_title));
    }

    @Test
    public void theDemoUserSignsInWithAnSmsCode() {
        openMobileLogin();
        assertFalse("login waits for an SMS code", screen.enabled(R.id.btn_login));

        screen.type(R.id.et_phone, DEMO_MOBILE);
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_img_code));
        screen.tap(R.id.btn_get_code);
        String sms = screen.readSms(DEMO_MOBILE);
        screen.await(() -> screen.enabled(R.id.btn_login));
        // Read right after login is enabled, the send button shows a 60-second countdown instead
        // of its label.
        assertEquals("60秒后重新获取", screen.text(R.id.btn_get_code));

        screen.type(R.id.et_sms_code, sms);
        screen.tap(R.id.btn_login);

        screen.assertSignedIn(DEMO_MOBILE);
        // Exactly one login request shows the tap was not sent twice.
        assertEquals(1, screen.requests("POST login/mobile"));
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequest() {
        openMobileLogin();
        screen.tap(R.id.btn_get_code);

        screen.awaitToast(R.string.login_user_phonenumber_empty);
        assertEquals(0, screen.requests("GET code/sms"));
        assertTrue("the person can ask again", screen.enabled(R.id.btn_get_code));
    }

    @Test
    public void aMalformedPhoneIsRefusedBeforeAnyRequest() {
        openMobileLogin();
        // Seven digits, too short for a mobile number, so the format check refuses it.
        screen.type(R.id.et_phone, "1380013");
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_img_code));
        screen.tap(R.id.btn_get_code);

        screen.awaitToast(R.string.login_user_phonenumber_error);
        assertEquals(0, screen.requests("GET code/sms"));
        assertTrue(screen.enabled(R.id.btn_get_code));

        // Corrected, the same screen gets the code.
        LoginScreen.clearToasts();
        // The captcha typed before stays in its field, so only the phone is corrected.
        screen.type(R.id.et_phone, DEMO_MOBILE);
        screen.tap(R.id.btn_get_code);
        // The code itself is not used; the call just waits until the server sent one.
        screen.readSms(DEMO_MOBILE);
        screen.await(() -> screen.enabled(R.id.btn_login));
    }

    @Test
    public void aGatewayErrorPageOnTheCodeRequestLeavesTheScreenUsable() {
        openMobileLogin();
        screen.type(R.id.et_phone, DEMO_MOBILE);
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_img_code));
        screen.server.failNext("code/sms", 502, "<html>bad gateway</html>");
        screen.tap(R.id.btn_get_code);

        // Both the logged fault and a usable send button are needed before the check.
        screen.await(() -> screen.requests("FAULT code/sms") == 1 && screen.enabled(R.id.btn_get_code));
        // The same always-true wait tap uses after a click, once more before reading the login
        // button.
        screen.await(() -> true);
        assertFalse(screen.enabled(R.id.btn_login));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        openMobileLogin();
        screen.type(R.id.et_phone, DEMO_MOBILE);
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_img_code));
        screen.tap(R.id.btn_get_code);
        String sms = screen.readSms(DEMO_MOBILE);
        screen.await(() -> screen.enabled(R.id.btn_login));

        // Picks a code sure to differ from the real one: 111111 when the real code is 000000, else
        // 000000.
        screen.type(R.id.et_sms_code, sms.equals("000000") ? "111111" : "000000");
        screen.tap(R.id.btn_login);

        screen.awaitToast("短信验证码错误");
        // A refused code starts no activity.
        assertFalse(LoginScreen.anyStarted());
    }
}
