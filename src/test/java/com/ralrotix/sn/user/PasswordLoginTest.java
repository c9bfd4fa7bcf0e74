/*
 * Tests password login on the login UserFragment through LoginScreen, checking either the full
 * signed-in state or a refusal that leaves the screen and stored data alone.
 */
package com.ralrotix.sn.user;

import com.ixdara.baselibrary.moudle.UserBean;
import com.ralrotix.sn.user.ui.fragment.user.UserFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ralrotix.sn.user.LoginScreen.DEMO_MOBILE;
import static com.ralrotix.sn.user.LoginScreen.DEMO_PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Password login (sn.user UserFragment, login/in). */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private LoginScreen screen;

    @After
    public void close() {
        if (screen != null) screen.close();
    }

    @Test
    public void theDemoUserSignsInWithPasswordAndMainActivityOpens() {
        screen = LoginScreen.open();
        screen.awaitShown(UserFragment.class);
        assertEquals("登录", screen.text(R.id.tv_toolbar_title));

        screen.type(R.id.et_username, DEMO_MOBILE);
        screen.type(R.id.et_password, DEMO_PASSWORD);
        screen.tap(R.id.btn_login);

        UserBean user = screen.assertSignedIn(DEMO_MOBILE);
        // A single login request shows one tap sent one request.
        assertEquals(1, screen.requests("POST login/in"));
        assertEquals(DEMO_MOBILE, user.getMobile());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenStays() {
        screen = LoginScreen.open();
        screen.awaitShown(UserFragment.class);

        screen.type(R.id.et_username, DEMO_MOBILE);
        // Any password other than DEMO_PASSWORD is refused by the server.
        screen.type(R.id.et_password, "654321");
        screen.tap(R.id.btn_login);

        screen.awaitToast("用户名或密码错误");
        assertEquals(1, screen.requests("POST login/in"));
        assertFalse(LoginScreen.anyStarted());
        assertFalse(screen.activity.isFinishing());
        // Gson returns null for the empty default, so null means no user was stored.
        assertNull(LoginScreen.storedUser());
    }
}
