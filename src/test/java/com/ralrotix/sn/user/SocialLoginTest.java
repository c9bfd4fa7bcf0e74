package com.ralrotix.sn.user;

import android.app.Dialog;

import com.ralrotix.sn.user.ui.fragment.user.UserFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * WeChat and Alipay login from the password login screen. The WeChat SDK reports no WeChat app on
 * this machine; Alipay's stand-in refuses every authorisation.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private LoginScreen screen;

    @After
    public void close() {
        if (screen != null) screen.close();
    }

    @Test
    public void weChatLoginSaysThatWeChatIsNotInstalled() {
        screen = LoginScreen.open();
        screen.awaitShown(UserFragment.class);
        screen.tap(R.id.tv_wechat_login);

        screen.awaitToast("您还未安装微信客户端");
        assertEquals(0, screen.requests("GET auth/weixinApp"));
        assertFalse(LoginScreen.anyStarted());
        assertFalse(screen.activity.isFinishing());
    }

    @Test
    public void alipayLoginShowsTheRefusal() {
        screen = LoginScreen.open();
        screen.awaitShown(UserFragment.class);
        screen.tap(R.id.tv_alipay_login);

        // The signed auth info comes from the server, Alipay (its stand-in) refuses it, and the
        // app says so and closes its loading dialog.
        screen.awaitToast("系统异常或者网络连接异常");
        assertEquals(1, screen.requests("GET ali/login/info"));
        assertEquals(0, screen.requests("GET auth/alipay"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != null && !loading.isShowing());
        assertFalse(LoginScreen.anyStarted());
    }
}
