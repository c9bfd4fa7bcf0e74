/*
 * Copies the full amount from WithdrawalActivity.getAmount() into the sum field and puts the
 * cursor after the text; for example an amount of 50.00 gives the text "50.00" and cursor position
 * 5.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.view.View;
import android.widget.EditText;

import com.ralrotix.sn.cloud.R;

final class FillSumClickListener implements View.OnClickListener {
    final WithdrawalActivity activity;

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity._$_findCachedViewById(R.id.withdrawal_et_sum)).setText(String.valueOf(this.activity.getAmount()));
        ((EditText) this.activity._$_findCachedViewById(R.id.withdrawal_et_sum)).setSelection(String.valueOf(this.activity.getAmount()).length());
    }

    FillSumClickListener(WithdrawalActivity activity) {
        this.activity = activity;
    }
}
