/*
 * Checks the typed withdrawal sum. When the sum is above zero and at most
 * WithdrawalActivity.getAmount(), it opens MoneyDialogActivity for confirmation with the head
 * image, nick name and two-decimal sum as extras. An empty field shows a message, and any other
 * rejected value shows the activity's toast.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralrotix.sn.cloud.R;

import java.math.BigDecimal;

final class WithdrawAmountClickListener implements View.OnClickListener {
    final WithdrawalActivity activity;

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) this.activity._$_findCachedViewById(R.id.withdrawal_et_sum);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "withdrawal_et_sum");
        if (editText.getText().toString().length() == 0) {
            this.activity.showMessage("金额不能为空");
            return;
        }
        editText = (EditText) this.activity._$_findCachedViewById(R.id.withdrawal_et_sum);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "withdrawal_et_sum");
        String sumStr = editText.getText().toString();
        BigDecimal bigDecimal = new BigDecimal(sumStr);
        // setScale(2) without a rounding mode pads to two decimals, so "20" becomes 20.00, and
        // throws ArithmeticException for input with more decimals, such as "1.005".
        BigDecimal scale = bigDecimal.setScale(2);
        BigDecimal zero = new BigDecimal("0");
        if (scale.compareTo(zero) > 0) {
            BigDecimal withdrawCount = this.activity.getAmount();
            // With an amount of 50.00, input 50 passes, while 0 or 60 falls through to the toast.
            if (scale.compareTo(withdrawCount) <= 0) {
                // Request code 100; ConfirmClickListener sets RESULT_OK as this dialog's result.
                this.activity.startActivityForResult(new Intent(this.activity, MoneyDialogActivity.class).putExtra("certification", "confirm").putExtra("headImg", this.activity.getHeadImg()).putExtra("nickName", this.activity.getNickName()).putExtra("sum", String.valueOf(scale)), 100);
                return;
            }
        }
        this.activity.toast.setText("请输入正确的提现金额");
        this.activity.toast.show();
    }

    WithdrawAmountClickListener(WithdrawalActivity activity) {
        this.activity = activity;
    }
}
