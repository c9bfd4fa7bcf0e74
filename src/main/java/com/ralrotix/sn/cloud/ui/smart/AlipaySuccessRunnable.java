/*
 * Lets the activity show its payment-success state; AlipayCallback posts it to the UI thread after
 * a "9000" status.
 */
package com.ralrotix.sn.cloud.ui.smart;

class AlipaySuccessRunnable implements Runnable {
    final AlipayCallback payCallback;

    AlipaySuccessRunnable(final AlipayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void run() {
        payCallback.activity.showPaySuccess();
    }
}
