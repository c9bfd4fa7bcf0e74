/*
 * Wallet screen that shows the available balance, the bound withdrawal account and a withdraw
 * button. initViews shows a zero balance and disables the button. initData asks for the Alipay
 * account, and every onResume asks for user info. AliPayInfoCallback and UserInfoCallback then
 * fill in the nickname, image, balance and user-center fields and update the views.
 * WithdrawClickListener reads those fields to choose between the certification dialog, a toast and
 * WithdrawalActivity. Coming back from the binding screen (request code 200) runs the Alipay query
 * again.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.moudle.UserCenterBean;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.HashMap;

public final class MoneyBagActivity extends BaseActivity {

    /**
     * Maps view ids to the views found so far. It is created on the first lookup.
     */
    private HashMap _$_findViewCache;
    private String nickName = "";
    private String headImg = "";
    /**
     * Balance in yuan. It starts at 0 and UserInfoCallback replaces it with the converted usable
     * balance.
     */
    private BigDecimal balance = new BigDecimal("0");
    /**
     * Stays null until a user-info reply succeeds. WithdrawClickListener reads it, and in this
     * code the withdraw button is enabled only after UserInfoCallback has set it.
     */
    private UserCenterBean userCenterBean;

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null result is stored as well, but a stored null reads back as null, so the next call
        // looks the id up again. A lookup made before setContentView therefore does not stay null.
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final UserCenterBean getUserCenterBean() {
        return this.userCenterBean;
    }

    public final void setUserCenterBean(UserCenterBean userCenterBean) {
        this.userCenterBean = userCenterBean;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final String getHeadImg() {
        return this.headImg;
    }

    public final void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public final BigDecimal getBalance() {
        return this.balance;
    }

    public final void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    // Entry points for the request callbacks of this screen
    public static final BigDecimal centsToYuan(MoneyBagActivity activity, double cents) {
        return activity.convertCentsToYuan(cents);
    }

    public static final void refreshAliPayInfo(MoneyBagActivity activity) {
        activity.queryAliPayInfo();
    }

    public static final void refreshUserInfo(MoneyBagActivity activity) {
        activity.loadUserInfo();
    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        setContentView(R.layout.activity_money_bag);
        initToolbar((Toolbar) _$_findCachedViewById(R.id.moneyBag_top_layout).findViewById(R.id.tb_toolbar));
        ((TextView) _$_findCachedViewById(R.id.moneyBag_top_layout).findViewById(R.id.tv_title)).setText("钱包");
        TextView textView = (TextView) _$_findCachedViewById(R.id.moneyBag_tv_balance);
        Intrinsics.checkExpressionValueIsNotNull(textView, "moneyBag_tv_balance");
        // Shows "0" until UserInfoCallback replaces the text of both balance labels.
        textView.setText(String.valueOf(this.balance));
        textView = (TextView) _$_findCachedViewById(R.id.moneyBag_tv_balance2);
        Intrinsics.checkExpressionValueIsNotNull(textView, "moneyBag_tv_balance2");
        textView.setText(String.valueOf(this.balance));
        textView = (TextView) _$_findCachedViewById(R.id.rl_btn_moneyBag);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rl_btn_moneyBag");
        textView.setText("暂无余额");
        textView = (TextView) _$_findCachedViewById(R.id.rl_btn_moneyBag);
        Intrinsics.checkExpressionValueIsNotNull(textView, "rl_btn_moneyBag");
        // Disabled here so a withdraw tap cannot arrive before user info has loaded.
        // UserInfoCallback enables the button only for a positive balance.
        textView.setEnabled(false);
    }

    @Override
    public void setNavigationBack() {
        // After the base navigation setup, wires up the withdraw button and the account row.
        // AliPayInfoCallback later clears the row's listener once an account is bound.
        super.setNavigationBack();
        ((TextView) _$_findCachedViewById(R.id.rl_btn_moneyBag)).setOnClickListener(new WithdrawClickListener(this));
        ((RelativeLayout) _$_findCachedViewById(R.id.moneyBag_layout_account)).setOnClickListener(new BindAccountClickListener(this));
    }

    @Override
    public void initData() {
        // Only the Alipay query runs here. User info is loaded by onResume, which also runs each
        // time the screen comes back to the foreground, so the balance refreshes on return from
        // WithdrawalActivity.
        queryAliPayInfo();
    }

    /**
     * Queries the bound Alipay account. AliPayInfoCallback then fills the account row.
     */
    private final void queryAliPayInfo() {
        UserRetrofitLoader instance = UserRetrofitLoader.getInstance();
        UserBean userBean = getUserConfig();
        Intrinsics.checkExpressionValueIsNotNull(userBean, "userBean");
        instance.queryAliPayInfo(userBean.getAccess_token(), new AliPayInfoCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

    private final void loadUserInfo() {
        UserRetrofitLoader instance = UserRetrofitLoader.getInstance();
        UserBean userBean = getUserConfig();
        Intrinsics.checkExpressionValueIsNotNull(userBean, "userBean");
        instance.queryUserInfo(userBean.getAccess_token(), new UserInfoCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 200 is the request code BindAccountClickListener uses. resultCode is not checked, so a
        // cancelled binding screen also triggers a new query.
        if (requestCode == 200) {
            queryAliPayInfo();
        }
    }

    private final BigDecimal convertCentsToYuan(double cents) {
        // Divides cents by 100 and sets two decimal places. For example, 500 cents divides to 5,
        // which setScale(2) makes 5.00, and 1234 cents gives 12.34.
        BigDecimal scale = new BigDecimal(cents).divide(new BigDecimal(100)).setScale(2);
        Intrinsics.checkExpressionValueIsNotNull(scale, "BigDecimal(num).divide(B…Decimal(100)).setScale(2)");
        return scale;
    }
}
