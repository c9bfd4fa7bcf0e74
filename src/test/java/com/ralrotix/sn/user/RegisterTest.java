/*
 * Drives the register screen end to end against the server reached through LoginScreen, checking
 * both the screen's state and the requests the server counted. Each test opens the sign-in screen,
 * goes to RegisterFragment and fills in the phone and captcha fields. openAndGetSmsCode is the
 * shared setup: it ends with an SMS code in hand and the register button enabled, so the success,
 * mismatch and register-failure tests all start from the same point. Every test assigns screen
 * itself, and close() releases it afterwards.
 */
package com.ralrotix.sn.user;

import com.ralrotix.sn.user.ui.fragment.register.RegisterFragment;
import com.ralrotix.sn.user.ui.fragment.user.UserFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register (RegisterFragment): captcha, SMS code, the password twice, then signed in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * One number serves as the phone field input, the key for readSms and the key for server.user,
     * so the server assertions refer to the same account the screen typed in.
     */
    private static final String MOBILE = "13912345678";

    private LoginScreen screen;

    @After
    public void close() {
        // Null when LoginScreen.open threw before assigning it; the guard keeps cleanup from
        // throwing a second error that would hide the first failure.
        if (screen != null) screen.close();
    }

    /** Opens the register screen and gets an SMS code with the captcha's code; returns the SMS code. */
    private String openAndGetSmsCode() {
        screen = LoginScreen.open();
        screen.awaitShown(UserFragment.class);
        screen.tap(R.id.tv_register);
        screen.awaitShown(RegisterFragment.class);
        assertEquals("注册", screen.text(R.id.tv_toolbar_title));
        // Checked before any field is filled, so the button starts disabled rather than being
        // disabled by a later step.
        assertFalse("register waits for an SMS code", screen.enabled(R.id.btn_register));

        screen.type(R.id.et_phone, MOBILE);
        // The captcha's text is read from its image view and typed straight back, so the code
        // request should pass the image check.
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_img_code));
        screen.tap(R.id.btn_get_code);
        // The SMS code is taken from what the server sent to this number, not from anything on the
        // screen.
        String sms = screen.readSms(MOBILE);
        // The code request is answered asynchronously, so the register button's enabled state is
        // awaited rather than asserted at once.
        screen.await(() -> screen.enabled(R.id.btn_register));
        assertFalse(screen.enabled(R.id.btn_get_code));
        assertEquals("60秒后重新获取", screen.text(R.id.btn_get_code));
        return sms;
    }

    @Test
    public void aNewAccountRegistersWithTheServersCodesAndIsSignedIn() {
        String sms = openAndGetSmsCode();
        screen.type(R.id.et_sms_code, sms);
        screen.type(R.id.et_password, "abc12345");
        screen.type(R.id.et_password_confirm, "abc12345");
        screen.tap(R.id.btn_register);

        screen.assertSignedIn(MOBILE);
        // Exactly one register request and one login request, so a successful registration is
        // followed by a single sign-in call.
        assertEquals(1, screen.requests("POST user/registerUser"));
        assertEquals(1, screen.requests("POST login/in"));
        assertNotNull(screen.server.user(MOBILE));
        // The server keeps the password exactly as it was typed.
        assertEquals("abc12345", screen.server.user(MOBILE).password);
        assertEquals("注册成功！", LoginScreen.toast());
    }

    @Test
    public void aConfirmationThatDiffersIsRefused() {
        String sms = openAndGetSmsCode();
        screen.type(R.id.et_sms_code, sms);
        screen.type(R.id.et_password, "abc12345");
        screen.type(R.id.et_password_confirm, "abc12346");
        screen.tap(R.id.btn_register);

        // The mismatch is caught on the device: no register request is sent, no user is created,
        // and the register button stays disabled.
        screen.awaitToast(R.string.login_user_password_confirm_error);
        assertEquals(0, screen.requests("POST user/registerUser"));
        assertNull(screen.server.user(MOBILE));
        assertFalse(screen.enabled(R.id.btn_register));
        assertFalse(LoginScreen.anyStarted());
    }

    @Test
    public void aGatewayErrorPageOnTheCodeRequestLeavesTheScreenUsable() {
        // openAndGetSmsCode is not used here because the SMS request itself is the one that fails.
        screen = LoginScreen.open();
        screen.tap(R.id.tv_register);
        screen.awaitShown(RegisterFragment.class);
        screen.type(R.id.et_phone, MOBILE);
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_img_code));
        // The next code/sms answer is a 502 with an HTML body instead of the usual JSON reply.
        screen.server.failNext("code/sms", 502, "<html>bad gateway</html>");
        screen.tap(R.id.btn_get_code);

        // A FAULT count of 1 shows the failure was actually served, and the re-enabled get-code
        // button shows the screen recovered instead of staying locked in its countdown.
        screen.await(() -> screen.requests("FAULT code/sms") == 1 && screen.enabled(R.id.btn_get_code));
        screen.await(() -> true);
        assertFalse(screen.enabled(R.id.btn_register));
    }

    @Test
    public void aGatewayErrorPageOnTheRegisterRequestLeavesTheScreenUsable() {
        String sms = openAndGetSmsCode();
        screen.type(R.id.et_sms_code, sms);
        screen.type(R.id.et_password, "abc12345");
        screen.type(R.id.et_password_confirm, "abc12345");
        screen.server.failNext("user/registerUser", 502, "<html>bad gateway</html>");
        screen.tap(R.id.btn_register);

        long sent = System.currentTimeMillis();
        // Holds only once the faulted request has been counted and more than 500 ms have passed
        // since the tap; a fault counted at 120 ms still waits until past 500 ms, so a late crash
        // or late user creation shows in the checks below.
        screen.await(() -> screen.requests("FAULT user/registerUser") == 1 && System.currentTimeMillis() > sent + 500);
        assertNull(screen.server.user(MOBILE));
        assertFalse(LoginScreen.anyStarted());
    }

    @Test
    public void aWrongImageCodeGetsNoSmsCode() {
        screen = LoginScreen.open();
        screen.tap(R.id.tv_register);
        screen.awaitShown(RegisterFragment.class);
        screen.readCaptcha(R.id.iv_img_code);

        screen.type(R.id.et_phone, MOBILE);
        // The captcha never shows 0 (nor 1, I, O), so this code is wrong whatever the image says.
        screen.type(R.id.et_img_code, "0000");
        screen.tap(R.id.btn_get_code);

        screen.awaitToast("图形验证码错误");
        // One GET was counted, so the request reached the server, which refused the image code and
        // recorded no SMS code for this number.
        assertEquals(1, screen.requests("GET code/sms"));
        assertNull(screen.server.lastSmsCode(MOBILE));
        assertTrue("the person can ask again", screen.enabled(R.id.btn_get_code));
        assertFalse(screen.enabled(R.id.btn_register));
    }
}
