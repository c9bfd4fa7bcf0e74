/*
 * Checks the social-accounts screen against the server's per-user social map. Each test signs in
 * through signIn, opens OtherBindingActivity and waits for the state labels filled from the
 * server's answer. Tapping a row either tries to bind, which these tests expect to be refused with
 * a toast, or, for a bound account, asks for confirmation and then sends a DELETE.
 */
package com.ralrotix.sn.user;

import com.ralrotix.sn.server.StandInServer;
import com.ralrotix.sn.user.ui.socialmanager.OtherBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralrotix.sn.user.Account.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Social accounts (OtherBindingActivity): user/social, binding refused, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class SocialAccountsTest {

    @Test
    public void bothAccountsShowUnboundAndEachBindingIsRefused() throws Exception {
        StandInServer server = signIn();
        OtherBindingActivity a = open(OtherBindingActivity.class);
        // The labels are filled asynchronously, so the first one is awaited and the second is then
        // asserted directly.
        await(() -> text(a, R.id.tv_alipay_state).equals("未绑定"));
        assertEquals("未绑定", text(a, R.id.tv_wechart_state));

        tap(a, R.id.rl_alipay);
        awaitToast("系统异常或者网络连接异常");
        assertTrue(server.requests().contains("GET ali/login/info"));

        tap(a, R.id.rl_wechart);
        awaitToast("您还未安装微信客户端");
        assertTrue(server.user(MOBILE).social.isEmpty());
        // The whole request log, as a string, contains no user/binding, so neither row sent a bind
        // call.
        assertFalse(server.requests().toString().contains("user/binding"));
    }

    @Test
    public void aBoundAccountIsUnboundAfterTheConfirmation() throws Exception {
        StandInServer server = signIn();
        // The account is bound before the activity opens, so its first status load already shows
        // it as bound.
        server.user(MOBILE).social.put("alipay", "2088000000000001");
        OtherBindingActivity a = open(OtherBindingActivity.class);
        await(() -> text(a, R.id.tv_alipay_state).equals("已绑定"));

        tap(a, R.id.rl_alipay);
        assertEquals("要解除与支付宝账号的绑定吗？", dialog().getContentView().getText().toString());
        positive(dialog());
        await(() -> text(a, R.id.tv_alipay_state).equals("未绑定"));
        assertTrue(server.requests().contains("DELETE user/social/alipay"));
        assertTrue(server.user(MOBILE).social.isEmpty());
    }

    @Test
    public void leavingBeforeTheStatusArrivesIsQuiet() throws Exception {
        StandInServer server = signIn();
        // Runs the whole lifecycle through destroy without waiting, so the status answer arrives
        // after the activity is gone.
        Robolectric.buildActivity(OtherBindingActivity.class).create().start().resume().pause().stop().destroy();
        await(() -> server.requests().contains("GET user/social"));
        // Waits 500 ms past the request, so any error from handling the late answer surfaces while
        // the test is still running.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }
}
