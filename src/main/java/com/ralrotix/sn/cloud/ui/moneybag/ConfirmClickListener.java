package com.ralrotix.sn.cloud.ui.moneybag;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final MoneyDialogActivity activity;

    @Override
    public final void onClick(View view) {
        // -1 is Activity.RESULT_OK; it must be set before finish() or the caller only sees the
        // canceled result.
        this.activity.setResult(-1);
        this.activity.finish();
    }

    ConfirmClickListener(MoneyDialogActivity $receiver) {
        this.activity = $receiver;
    }
}
