package com.ralrotix.sn.cloud;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.cloud.ui.moneybag.MoneyBagActivity;
import com.ralrotix.sn.cloud.ui.moneybag.MoneyDialogActivity;
import com.ralrotix.sn.cloud.ui.moneybag.WithdrawalActivity;
import com.ralrotix.sn.cloud.ui.moneybag.WithdrawalFinishActivity;
import com.ralrotix.sn.server.Accounts;
import com.ralrotix.sn.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The wallet from the "mine" page: the balance, the Alipay account and a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Opens the activities each test walks through (controller, open, follow); close() calls
     * closeAll on it after every test.
     */
    private final Screens screens = new Screens();
    private StandInServer server;
    private Accounts.Account user;

    @Before
    public void signIn() throws Exception {
        // Signs in with Screens.MOBILE and keeps that number's account, so each test can change
        // its fields before a screen loads them; screens see such changes only on their next load,
        // hence the pause and resume further down.
        server = TestServer.get();
        Screens.signIn(server);
        user = server.user(Screens.MOBILE);
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void aVerifiedUserWithdrawsPartOfTheBalanceAndSeesTheNewOne() {
        // Verified and bound to Alipay before the wallet opens, so the withdraw button leads
        // straight to the form instead of the prompts the second test walks through.
        user.realinfo = true;
        user.social.put("alipay", "2088000000000099");
        user.socialNickNames.put("alipay", "张三");
        // A controller rather than a bare activity, so the test can later pause and resume the
        // balance screen to make it reload.
        ActivityController<MoneyBagActivity> bagScreen = screens.controller(MoneyBagActivity.class, new Intent());
        MoneyBagActivity bag = bagScreen.get();
        // The screen loads asynchronously, so wait for both texts: the starting balance 12345
        // shown as 123.45, and the bound account shown as Alipay.
        TestServer.await(() -> text(bag, R.id.moneyBag_tv_balance).equals("123.45") && text(bag, R.id.moneyBag_tv_account).equals("支付宝"));
        assertEquals("立即提现", text(bag, R.id.rl_btn_moneyBag));

        bag.findViewById(R.id.rl_btn_moneyBag).performClick();
        WithdrawalActivity form = screens.follow(bag, WithdrawalActivity.class);
        assertEquals("可提现金额 123.45 元", text(form, R.id.withdrawal_tv_sum));
        ((EditText) form.findViewById(R.id.withdrawal_et_sum)).setText("0.29");
        form.findViewById(R.id.rl_btn_withdrawal).performClick();
        // Submitting 0.29 opens the confirmation dialog with the amount and the Alipay nickname
        // set above.
        MoneyDialogActivity confirm = screens.follow(form, MoneyDialogActivity.class);
        assertEquals("0.29 元", text(confirm, R.id.pay_tv_money));
        assertEquals("张三", text(confirm, R.id.pay_tv_nickName));
        confirm.findViewById(R.id.dialog2_certification).performClick();
        // The form started the confirmation for a result; the test passes the confirmation's
        // result code back to the form by hand, with the intent as started and no data.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(confirm).getResultCode(), null);

        TestServer.await(form::isFinishing);
        // The withdrawal reached the server: 12345 - 29 = 12316 hundredths remain.
        assertEquals(12345 - 29, user.usableBalance);
        WithdrawalFinishActivity finish = screens.follow(form, WithdrawalFinishActivity.class);
        assertEquals("提现申请已提交", text(finish, R.id.withdrawalFinished_tv_title));
        assertEquals("0.29 元", text(finish, R.id.finished_tv_money));

        // Pausing and resuming makes the balance screen fetch the account again; 12316 hundredths
        // show as 123.16.
        bagScreen.pause().resume();
        TestServer.await(() -> text(bag, R.id.moneyBag_tv_balance).equals("123.16"));
    }

    @Test
    public void theWalletSendsToVerificationOrBindingAndRefusesBadAmounts() {
        ActivityController<MoneyBagActivity> bagScreen = screens.controller(MoneyBagActivity.class, new Intent());
        MoneyBagActivity bag = bagScreen.get();
        // A fresh account is neither verified nor bound, so the account line reads "not bound"
        // while the button still offers a withdrawal.
        TestServer.await(() -> text(bag, R.id.moneyBag_tv_account).equals("未绑定") && text(bag, R.id.rl_btn_moneyBag).equals("立即提现"));
        bag.findViewById(R.id.rl_btn_moneyBag).performClick();
        // Unverified, the button opens the prompt, whose certification button starts the
        // authentication activity.
        MoneyDialogActivity prompt = screens.follow(bag, MoneyDialogActivity.class);
        prompt.findViewById(R.id.dialog_certification).performClick();
        assertEquals("com.ralrotix.sn.user.ui.authentication.AuthenticationActivity",
                shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());

        user.realinfo = true;
        bagScreen.pause().resume();
        // The bean is the balance screen's copy of the account; once it says verified, the next
        // tap gets past verification.
        TestServer.await(() -> bag.getUserCenterBean().isRealinfo());
        bag.findViewById(R.id.rl_btn_moneyBag).performClick();
        // Verified but without Alipay, the tap only shows this toast and opens no form.
        assertEquals("提现仅支持支付宝，请先绑定支付宝", ShadowToast.getTextOfLatestToast());
        bag.findViewById(R.id.moneyBag_layout_account).performClick();
        // The account row starts the binding screen for a result; the test answers it below
        // instead of opening it.
        Intent binding = shadowOf(bag).getNextStartedActivityForResult().intent;
        assertEquals("com.ralrotix.sn.user.ui.socialmanager.OtherBindingActivity", binding.getComponent().getClassName());

        user.social.put("alipay", "2088000000000099");
        // The account is bound on the server before the OK result arrives, so the reload the
        // result triggers finds Alipay.
        shadowOf(bag).receiveResult(binding, Activity.RESULT_OK, null);
        TestServer.await(() -> text(bag, R.id.moneyBag_tv_account).equals("支付宝"));
        bag.findViewById(R.id.rl_btn_moneyBag).performClick();
        WithdrawalActivity form = screens.follow(bag, WithdrawalActivity.class);
        form.findViewById(R.id.rl_btn_withdrawal).performClick();
        // An empty amount is refused with a toast and no confirmation.
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.withdrawal_et_sum)).setText(".");
        // The field rewrites a lone "." as "0.", and the hint keeps its default text.
        assertEquals("0.", text(form, R.id.withdrawal_et_sum));
        assertEquals("请输入提现金额/元", text(form, R.id.withdrawal_tv_hint));
        ((EditText) form.findViewById(R.id.withdrawal_et_sum)).setText("123.46");
        // 123.46 is one hundredth above the 123.45 balance, so the hint warns at once and
        // submitting is refused.
        assertEquals("金额已超过可提现余额", text(form, R.id.withdrawal_tv_hint));
        form.findViewById(R.id.rl_btn_withdrawal).performClick();
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());

        // the balance went down elsewhere meanwhile: the server refuses the sum
        user.usableBalance = 100;
        ((EditText) form.findViewById(R.id.withdrawal_et_sum)).setText("");
        // "All" fills in 123.45, the balance the form loaded when it opened, though the server now
        // holds 100.
        form.findViewById(R.id.withdrawal_tv_all).performClick();
        form.findViewById(R.id.rl_btn_withdrawal).performClick();
        // The confirmation's OK is delivered directly, so the server is asked for 12345 and
        // refuses it.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestServer.await(form::isFinishing);
        WithdrawalFinishActivity finish = screens.follow(form, WithdrawalFinishActivity.class);
        assertEquals("提现失败", text(finish, R.id.withdrawalFinished_tv_title));
        assertEquals("可提现余额不足", text(finish, R.id.withdrawalFinished_tv_hint));
        assertEquals("123.45 元", text(finish, R.id.finished_tv_money));
        // The refused withdrawal leaves the server's balance as it was set.
        assertEquals(100, user.usableBalance);
    }

    @Test
    public void aGatewaysErrorPageForTheWithdrawalShowsTheFailureScreen() {
        user.realinfo = true;
        user.social.put("alipay", "2088000000000099");
        // Only opened, since this test never pauses the screen to reload it.
        MoneyBagActivity bag = screens.open(MoneyBagActivity.class, new Intent());
        TestServer.await(() -> text(bag, R.id.moneyBag_tv_balance).equals("123.45") && text(bag, R.id.moneyBag_tv_account).equals("支付宝"));
        bag.findViewById(R.id.rl_btn_moneyBag).performClick();
        WithdrawalActivity form = screens.follow(bag, WithdrawalActivity.class);
        ((EditText) form.findViewById(R.id.withdrawal_et_sum)).setText("0.29");
        form.findViewById(R.id.rl_btn_withdrawal).performClick();
        // Queued before the confirmation's result, so the withdrawal request it sends gets a 502
        // with an HTML body instead of the usual answer.
        server.failNext("orderBalance/withdrawal", 502, "<html>bad gateway</html>");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestServer.await(form::isFinishing);
        WithdrawalFinishActivity finish = screens.follow(form, WithdrawalFinishActivity.class);
        assertEquals("提现失败", text(finish, R.id.withdrawalFinished_tv_title));
        // The failed request took nothing from the 12345 hundredths.
        assertEquals(12345, user.usableBalance);
    }

    /**
     * Casts to TextView, which also covers EditText fields such as the amount.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
