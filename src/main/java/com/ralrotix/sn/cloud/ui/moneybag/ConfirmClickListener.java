package com.ralrotix.sn.cloud.ui.moneybag;

import android.app.Activity;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final MoneyDialogActivity activity;

    @Override
    public final void onClick(View view) {
        // RESULT_OK must be set before finish() or the caller only sees the canceled result.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    ConfirmClickListener(MoneyDialogActivity activity) {
        this.activity = activity;
    }
}
