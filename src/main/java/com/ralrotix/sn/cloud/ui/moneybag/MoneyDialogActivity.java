/*
 * Dialog-style screen with two layouts, chosen by the certification intent extra. When that extra
 * equals "certification", as WithdrawClickListener sends it for a user without real-name info, the
 * screen offers cancel (CancelClickListener) or authentication (AuthenticationClickListener).
 * Otherwise it shows the headImg, nickName and sum extras in a confirmation layout and attaches
 * FinishClickListener and ConfirmClickListener to its two buttons.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotix.sn.cloud.R;
import com.ixdara.baselibrary.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MoneyDialogActivity extends AppCompatActivity {
    private HashMap _$_findViewCache;

    /**
     * Same id-to-view cache as in the other screens. It is filled on the first lookup and looked
     * up again while the stored value is null.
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

    @Override
    @SuppressLint(value = {"SetTextI18n"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // areEqual accepts a missing extra, so an intent without it gets the second layout instead
        // of failing.
        if(Intrinsics.areEqual(this.getIntent().getStringExtra("certification"), "certification")) {
            this.setContentView(R.layout.activity_money_dialog);
            ((TextView)this._$_findCachedViewById(R.id.dialog_cancel)).setOnClickListener(new CancelClickListener(this));
            ((TextView)this._$_findCachedViewById(R.id.dialog_certification)).setOnClickListener(new AuthenticationClickListener(this));
        } else {
            this.setContentView(R.layout.activity_money2_dialog);
            HeadImageTarget target = new HeadImageTarget(this);
            // The head image URL is loaded with a circle crop into HeadImageTarget rather than
            // straight into a view.
            Glide.with(this).load(this.getIntent().getStringExtra("headImg")).apply(new RequestOptions().circleCrop()).into(target);
            TextView textView = (TextView)this._$_findCachedViewById(R.id.pay_tv_nickName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "pay_tv_nickName");
            textView.setText(this.getIntent().getStringExtra("nickName"));
            // The sum extra is shown as given, followed by a space and 元, so "5.00" becomes "5.00
            // 元".
            SpannableString spannableString = new SpannableString(this.getIntent().getStringExtra("sum") + " 元");
            // Only the last character, "元", is sized at 14dp.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(14)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView = (TextView)this._$_findCachedViewById(R.id.pay_tv_money);
            Intrinsics.checkExpressionValueIsNotNull(textView, "pay_tv_money");
            textView.setText(spannableString);
            ((TextView)this._$_findCachedViewById(R.id.dialog2_cancel)).setOnClickListener(new FinishClickListener(this));
            ((TextView)this._$_findCachedViewById(R.id.dialog2_certification)).setOnClickListener(new ConfirmClickListener(this));
        }
    }
}
