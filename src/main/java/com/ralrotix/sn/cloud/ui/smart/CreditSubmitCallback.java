/*
 * Handles the reply to placing an order from MoreCreditActivity. On a 200 reply with message
 * "SUCCESS" it stores the returned order number on the activity and starts payment: payType 0
 * picks Alipay and any other value picks WeChat. payType is then reset to 0. Other messages show
 * the server error; failures log and show a try-later message; a token refresh places the order
 * again.
 */
package com.ralrotix.sn.cloud.ui.smart;

import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

class CreditSubmitCallback extends AuthCallback<Result> {
    final MoreCreditActivity activity;

    CreditSubmitCallback(final MoreCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Call<Result> call, final Response<Result> response) {
        if (response.code() == 200) {
            Result result = response.body();
            if (result.getMessage().equals("SUCCESS")) {
                activity.orderNo = (String) result.getData();
                if (activity.payType == 0) {
                    activity.payWithAlipay(activity.orderNo);
                } else {
                    activity.payWithWechat(activity.orderNo);
                }

                activity.payType = 0;
            } else {
                activity.showAlertDialog(result.getError());
            }
        }
    }

    @Override
    public void onError(final Call<Result> call, final Throwable t) {
        Logger.logError(t.getMessage());
        activity.showMessage("下单失败，请稍候再试");
    }

    @Override
    public void onTokenRefreshed() {
        activity.submitOrder();
    }
}
