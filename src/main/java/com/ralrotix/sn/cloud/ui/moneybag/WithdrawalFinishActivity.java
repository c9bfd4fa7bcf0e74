/*
 * Result screen shown after a withdrawal, built entirely from intent extras in initViews. It shows
 * success by default. Only a success extra of false swaps in the failure icon, the 提现失败 title and
 * the errInfo text as the hint. Both cases show the nickName and the sum followed by 元, with that
 * last character sized at 14dp. The bottom button gets WithdrawalFinishClickListener.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.util.DensityUtil;

import java.util.HashMap;

public final class WithdrawalFinishActivity extends BaseActivity {
    private HashMap _$_findViewCache;

    /**
     * Id-to-view cache. A view is stored on its first lookup, and a null entry is looked up again.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        setContentView(R.layout.activity_withdrawal_finish);
        initToolbar((Toolbar) _$_findCachedViewById(R.id.withdrawalFinished_top_layout).findViewById(R.id.tb_toolbar));
        ((TextView) _$_findCachedViewById(R.id.withdrawalFinished_top_layout).findViewById(R.id.tv_title)).setText("提现完成");
        // With a default of true, a missing success extra counts as success.
        if(!getIntent().getBooleanExtra("success", true)) {
            ((ImageView) _$_findCachedViewById(R.id.withdrawalFinished_iv_icon)).setImageResource(R.mipmap.money_faile_icon);
            ((TextView) _$_findCachedViewById(R.id.withdrawalFinished_tv_title)).setText("提现失败");
            ((TextView) _$_findCachedViewById(R.id.withdrawalFinished_tv_hint)).setText(getIntent().getStringExtra("errInfo"));
        }

        ((TextView) _$_findCachedViewById(R.id.finished_tv_nickName)).setText(getIntent().getStringExtra("nickName"));
        // A sum of "10.5" shows "10.5 元". The span from length - 1 to length covers only 元.
        SpannableString spannableString = new SpannableString(getIntent().getStringExtra("sum") + " 元");
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(14)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) _$_findCachedViewById(R.id.finished_tv_money)).setText(spannableString);
        ((TextView) _$_findCachedViewById(R.id.rl_btn_finished)).setOnClickListener(new WithdrawalFinishClickListener(this));
    }

    /**
     * Empty, since this screen has nothing to fetch.
     */
    @Override
    public void initData() {
    }
}
