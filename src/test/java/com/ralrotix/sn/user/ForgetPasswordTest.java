/*
 * Drives the forgot-password screen through LoginScreen, which starts the sign-in activity, types
 * into fields by id, taps buttons and reads the captcha and SMS codes from the test server. Each
 * test opens the screen from the login fragment, taps the forget link and waits for ForgetFragment
 * before typing. The code request must come first: the reset button stays disabled until then, and
 * tap fails on a disabled view. Results are read from toasts, from the server's password for the
 * demo user and from its request log, where an injected failure shows as "FAULT " plus the path.
 */
package com.ralrotix.sn.user;

import com.ralrotix.sn.user.ui.fragment.forget.ForgetFragment;
import com.ralrotix.sn.user.ui.fragment.user.UserFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ralrotix.sn.user.LoginScreen.DEMO_MOBILE;
import static com.ralrotix.sn.user.LoginScreen.DEMO_PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgot password (ForgetFragment, user/forgotPassword), then a login with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    private LoginScreen screen;

    /**
     * Runs after every test, so each activity is paused, stopped and destroyed even when an
     * assertion failed midway.
     */
    @After
    public void close() {
        if (screen != null) screen.close();
    }

    @Test
    public void theResetPasswordSignsInAndTheOldOneNoLonger() {
        screen = LoginScreen.open();
        screen.awaitShown(UserFragment.class);
        // The forget link is on the password login fragment, which is why the test waits for
        // UserFragment first.
        screen.tap(R.id.tv_forget_password);
        screen.awaitShown(ForgetFragment.class);
        assertEquals("重置密码", screen.text(R.id.tv_toolbar_title));
        // The reset button starts disabled; it is only enabled after a code was requested.
        assertFalse("reset waits for an SMS code", screen.enabled(R.id.btn_reset));

        screen.type(R.id.et_phone, DEMO_MOBILE);
        // readCaptcha taps the image for a fresh code and returns the one the server drew for this
        // device, so it must run before the send tap.
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_captcha));
        screen.tap(R.id.btn_send_code);
        // readSms blocks until the server's log holds an SMS code for this mobile.
        String sms = screen.readSms(DEMO_MOBILE);
        // Waiting here is needed because tap asserts the view is enabled and would fail on a reset
        // button that is still disabled.
        screen.await(() -> screen.enabled(R.id.btn_reset));

        screen.type(R.id.et_sms_code, sms);
        screen.type(R.id.et_password, "newpass1");
        screen.type(R.id.et_password_confirm, "newpass1");
        screen.tap(R.id.btn_reset);

        screen.awaitToast("密码修改成功！");
        // The server keeps the password as the plain string sent, so it can be compared directly.
        assertEquals("newpass1", screen.server.user(DEMO_MOBILE).password);
        // After a successful reset the screen goes back to the password login fragment, which
        // holds et_username.
        screen.awaitShown(UserFragment.class);

        screen.type(R.id.et_username, DEMO_MOBILE);
        screen.type(R.id.et_password, DEMO_PASSWORD);
        screen.tap(R.id.btn_login);
        screen.awaitToast("用户名或密码错误");
        // anyStarted peeks without consuming, so a refused login leaves no started activity
        // behind.
        assertFalse(LoginScreen.anyStarted());

        // The username typed before is still in its field, so only the password is replaced.
        screen.type(R.id.et_password, "newpass1");
        screen.tap(R.id.btn_login);
        screen.assertSignedIn(DEMO_MOBILE);
    }

    @Test
    public void anEmptyPhoneIsRefusedAndTheSendButtonStaysUsable() {
        screen = LoginScreen.open();
        screen.tap(R.id.tv_forget_password);
        screen.awaitShown(ForgetFragment.class);
        screen.tap(R.id.btn_send_code);

        screen.awaitToast(R.string.login_user_phonenumber_empty);
        // requests counts exact matches in the server log; zero means the empty phone was refused
        // locally.
        assertEquals(0, screen.requests("GET code/sms"));
        assertTrue("the person can ask again", screen.enabled(R.id.btn_send_code));
    }

    @Test
    public void aGatewayErrorPageOnTheCodeRequestLeavesTheScreenUsable() {
        screen = LoginScreen.open();
        screen.tap(R.id.tv_forget_password);
        screen.awaitShown(ForgetFragment.class);
        screen.type(R.id.et_phone, DEMO_MOBILE);
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_captcha));
        // The next code/sms answer is a 502 with an HTML body instead of JSON; the server logs it
        // as "FAULT code/sms".
        screen.server.failNext("code/sms", 502, "<html>bad gateway</html>");
        screen.tap(R.id.btn_send_code);

        // Both parts are needed: the fault must be logged and the send button usable again.
        screen.await(() -> screen.requests("FAULT code/sms") == 1 && screen.enabled(R.id.btn_send_code));
        // The same always-true wait that tap uses after a click, run once more so reset's state is
        // read after it.
        screen.await(() -> true);
        assertFalse(screen.enabled(R.id.btn_reset));
    }

    @Test
    public void aGatewayErrorPageOnTheResetRequestLeavesThePasswordAndTheScreen() {
        screen = LoginScreen.open();
        screen.tap(R.id.tv_forget_password);
        screen.awaitShown(ForgetFragment.class);
        screen.type(R.id.et_phone, DEMO_MOBILE);
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_captcha));
        screen.tap(R.id.btn_send_code);
        String sms = screen.readSms(DEMO_MOBILE);
        screen.await(() -> screen.enabled(R.id.btn_reset));

        screen.type(R.id.et_sms_code, sms);
        screen.type(R.id.et_password, "newpass1");
        screen.type(R.id.et_password_confirm, "newpass1");
        screen.server.failNext("user/forgotPassword", 502, "<html>bad gateway</html>");
        screen.tap(R.id.btn_reset);

        long sent = System.currentTimeMillis();
        // The fault alone would end the wait too early; requiring 500 ms after the tap gives a
        // late password change or screen switch time to show.
        screen.await(() -> screen.requests("FAULT user/forgotPassword") == 1 && System.currentTimeMillis() > sent + 500);
        assertEquals(DEMO_PASSWORD, screen.server.user(DEMO_MOBILE).password);
        // shown() returns the last visible BaseFragment, so this checks the screen did not move
        // away.
        assertEquals(ForgetFragment.class, screen.shown().getClass());
    }

    @Test
    public void aConfirmationThatDiffersIsRefused() {
        screen = LoginScreen.open();
        screen.tap(R.id.tv_forget_password);
        screen.awaitShown(ForgetFragment.class);
        screen.type(R.id.et_phone, DEMO_MOBILE);
        screen.type(R.id.et_img_code, screen.readCaptcha(R.id.iv_captcha));
        screen.tap(R.id.btn_send_code);
        String sms = screen.readSms(DEMO_MOBILE);
        screen.await(() -> screen.enabled(R.id.btn_reset));

        screen.type(R.id.et_sms_code, sms);
        screen.type(R.id.et_password, "newpass1");
        screen.type(R.id.et_password_confirm, "newpass2");
        screen.tap(R.id.btn_reset);

        screen.awaitToast(R.string.login_user_password_confirm_error);
        // No PUT at all shows the mismatch is caught before any request.
        assertEquals(0, screen.requests("PUT user/forgotPassword"));
        assertEquals(DEMO_PASSWORD, screen.server.user(DEMO_MOBILE).password);
    }
}
