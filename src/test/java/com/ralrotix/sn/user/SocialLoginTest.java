package com.ralrotix.sn.user;

import android.app.Dialog;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.ralrotix.sn.cloud.wxapi.WXEntryActivity;
import com.ralrotix.sn.user.ui.fragment.user.UserFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.ralrotix.sn.user.LoginScreen.DEMO_MOBILE;
import static com.ralrotix.sn.user.LoginScreen.DEMO_PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * WeChat and Alipay login from the password login screen. The WeChat SDK reports no WeChat app on
 * this machine; Alipay's stand-in refuses every authorisation unless the test sets its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private LoginScreen screen;

    @After
    public void close() {
        AuthTask.setTestResult(null);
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

    /** Authorised (the test sets Alipay's answer), its code signs in the user bound to that account. */
    @Test
    public void anAuthorisedAlipayLoginSignsInTheBoundUser() {
        screen = LoginScreen.open();
        screen.awaitShown(UserFragment.class);
        screen.server.acceptSocialCode("alipay", "ali-auth-code", "2088000000000137");
        AuthTask.setTestResult(Map.of("resultStatus", "9000", "result", "success=true&auth_code=ali-auth-code&result_code=200"));
        screen.tap(R.id.tv_alipay_login);
        assertEquals(LoginScreen.MAIN_ACTIVITY, screen.awaitStarted().getComponent().getClassName());
        assertEquals("13700137000", LoginScreen.storedUser().getUsername());
    }

    /**
     * WeChat's answer reaches WXEntryActivity, which posts its code: a WeChat account that is not
     * bound yet asks the person to sign in, and that sign-in binds it.
     */
    @Test
    public void aWeChatAccountNotBoundYetIsBoundByTheNextSignIn() {
        screen = LoginScreen.open();
        screen.awaitShown(UserFragment.class);
        screen.server.acceptSocialCode("weixinApp", "wx-auth-code", "wx-open-id");

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());

        screen.await(() -> screen.requests("GET auth/weixinApp") == 1);
        screen.await(() -> screen.shown() != null
                && screen.view(R.id.tv_social_bind_tip).getVisibility() == View.VISIBLE);
        assertFalse(LoginScreen.anyStarted());

        screen.type(R.id.et_username, DEMO_MOBILE);
        screen.type(R.id.et_password, DEMO_PASSWORD);
        screen.tap(R.id.btn_login);
        screen.assertSignedIn(DEMO_MOBILE);
        assertEquals("微信账号绑定成功", LoginScreen.toast());
        assertEquals("wx-open-id", screen.server.user(DEMO_MOBILE).social.get("weixinApp"));
    }
}
