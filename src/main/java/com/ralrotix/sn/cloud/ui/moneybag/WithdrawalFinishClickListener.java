/*
 * Closes the WithdrawalFinishActivity it was built with when its view is clicked, setting no
 * result first.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.view.View;

final class WithdrawalFinishClickListener implements View.OnClickListener {
    final WithdrawalFinishActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    WithdrawalFinishClickListener(WithdrawalFinishActivity activity) {
        this.activity = activity;
    }
}
