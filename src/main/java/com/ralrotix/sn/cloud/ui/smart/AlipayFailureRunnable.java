/*
 * Shows a short failure toast over the paying activity; AlipayCallback posts it to the UI thread
 * for any non-success Alipay status.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.Toast;

class AlipayFailureRunnable implements Runnable {
    final AlipayCallback payCallback;

    AlipayFailureRunnable(final AlipayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void run() {
        Toast.makeText(payCallback.activity, "支付失败", Toast.LENGTH_SHORT).show();
    }
}
