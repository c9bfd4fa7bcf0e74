/*
 * Withdrawal form. initViews reads the sum, nickName and headImg extras sent by
 * WithdrawClickListener and shows the available amount with the number in cyan. setNavigationBack
 * attaches a text watcher to the amount field and click listeners to the fill-all and submit
 * buttons. withdraw reads the typed amount and sends it with the access token to
 * UserRetrofitLoader.withdrawal, which passes the reply to WithdrawCallback. submitWithdrawal and
 * onActivityResult are the two routes into withdraw.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.moudle.UserBean;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.HashMap;

public final class WithdrawalActivity extends BaseActivity {
    private HashMap _$_findViewCache;
    /**
     * Available amount in yuan, taken from the sum extra. It stays 0 until initViews runs.
     */
    private BigDecimal amount = new BigDecimal("0");
    private String nickName = "";
    private String headImg = "";

    /**
     * Id-to-view cache. The first lookup of an id calls findViewById, and later lookups reuse the
     * stored view.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * The three getters are read-only and return the values initViews copied from the intent.
     */
    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getHeadImg() {
        return this.headImg;
    }

    // Entry point for the listeners and callbacks of this screen
    public static final void submitWithdrawal(WithdrawalActivity activity) {
        activity.withdraw();
    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        setContentView(R.layout.activity_withdrawal);
        initToolbar((Toolbar) _$_findCachedViewById(R.id.withdrawal_top_layout).findViewById(R.id.tb_toolbar));
        ((TextView) _$_findCachedViewById(R.id.withdrawal_top_layout).findViewById(R.id.tv_title)).setText("提现");
        // Throws on a missing or non-numeric sum. WithdrawClickListener always sends one, for
        // example "12.34".
        this.amount = new BigDecimal(getIntent().getStringExtra("sum"));
        String stringExtra = getIntent().getStringExtra("nickName");
        // A missing nickName or headImg extra throws here rather than leaving a null field.
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(\"nickName\")");
        this.nickName = stringExtra;
        stringExtra = getIntent().getStringExtra("headImg");
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(\"headImg\")");
        this.headImg = stringExtra;
        stringExtra = "可提现金额 " + this.amount + " 元";
        SpannableString spannableString = new SpannableString(stringExtra);
        // For "可提现金额 12.34 元" the span runs from index 5, the space after the five-character
        // label, up to length - 2, stopping before " 元". It therefore colors " 12.34".
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.cyan)), 5, stringExtra.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView)this._$_findCachedViewById(R.id.withdrawal_tv_sum);
        Intrinsics.checkExpressionValueIsNotNull(textView, "withdrawal_tv_sum");
        textView.setText(spannableString);
    }

    /**
     * Nothing to load, since all the data comes from the intent.
     */
    @Override
    public void initData() {
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        ((EditText)this._$_findCachedViewById(R.id.withdrawal_et_sum)).addTextChangedListener(new WithdrawalTextWatcher(this));
        ((TextView)this._$_findCachedViewById(R.id.withdrawal_tv_all)).setOnClickListener(new FillSumClickListener(this));
        ((TextView)this._$_findCachedViewById(R.id.rl_btn_withdrawal)).setOnClickListener(new WithdrawAmountClickListener(this));
    }

    /**
     * Submits the withdrawal. The sum field must hold a number:
     * Double.parseDouble throws NumberFormatException on empty or non-numeric text.
     */
    private final void withdraw() {
        EditText editText = (EditText)this._$_findCachedViewById(R.id.withdrawal_et_sum);
        Intrinsics.checkExpressionValueIsNotNull(editText, "withdrawal_et_sum");
        double parseDouble = Double.parseDouble(editText.getText().toString());
        UserRetrofitLoader instance = UserRetrofitLoader.getInstance();
        UserBean userBean = getUserConfig();
        Intrinsics.checkExpressionValueIsNotNull(userBean, "userBean");
        // The value sent is the parsed field text, for example 10.5 for "10.5". WithdrawCallback
        // receives the reply.
        instance.withdrawal(userBean.getAccess_token(), parseDouble, new WithdrawCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Resubmits only when request 100 returns RESULT_OK. A cancelled result sends nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            withdraw();
        }
    }
}
