/*
 * Runs when the wallet's withdraw button is tapped. A user without real-name info gets
 * MoneyDialogActivity in certification mode. A user whose account row does not read 支付宝 gets a
 * long toast. Otherwise WithdrawalActivity opens with the balance, nickname and head image as
 * extras.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.internal.Intrinsics;

final class WithdrawClickListener implements View.OnClickListener {
    final MoneyBagActivity activity;

    @Override
    public final void onClick(View view) {
        TextView tv_account;
        if(!this.activity.getUserCenterBean().isRealinfo()) {
            this.activity.startActivity(new Intent(this.activity, MoneyDialogActivity.class).putExtra("certification", "certification"));
        } else {
            tv_account = (TextView)this.activity._$_findCachedViewById(R.id.moneyBag_tv_account);
            Intrinsics.checkExpressionValueIsNotNull(tv_account, "moneyBag_tv_account");
            // The account row text, set by AliPayInfoCallback, is the only check here that an
            // Alipay account is bound.
            if(!Intrinsics.areEqual(tv_account.getText().toString(), "支付宝")) {
                Toast.makeText(this.activity, "提现仅支持支付宝，请先绑定支付宝", Toast.LENGTH_LONG).show();
            } else {
                // sum is the balance as text, for example "12.34", which WithdrawalActivity parses
                // back into a BigDecimal.
                this.activity.startActivity(new Intent(this.activity, WithdrawalActivity.class).putExtra("sum", String.valueOf(this.activity.getBalance())).putExtra("nickName", this.activity.getNickName()).putExtra("headImg", this.activity.getHeadImg()));
            }
        }
    }

    WithdrawClickListener(MoneyBagActivity activity) {
        super();
        this.activity = activity;
    }
}
