/*
 * Turns the server's WeChat prepay reply into a PayReq and sends it through the application's
 * shared wxApi. On a 200 reply the message bean is read inside a try block, so a missing body or
 * data reaches the activity as a message instead of throwing. Other status codes are ignored,
 * failures are only logged, and a token refresh requests WeChat payment for the same order again.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.os.Handler;

import com.ralrotix.sn.cloud.SncApplication;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.WXPayResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

class WxPayCallback extends AuthCallback<Result<WXPayResult>> {
    final MoreCreditActivity activity;
    final String orderNo;

    WxPayCallback(final MoreCreditActivity activity, final String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(final Call<Result<WXPayResult>> call, final Response<Result<WXPayResult>> response) {
        if (response.code() == 200) {
            try {
                WXPayResult.MsgBean msg = response.body().getData().getMsg();
                // new Handler() binds to the calling thread's Looper, so the request is built and
                // sent on that thread after this callback returns.
                new Handler().post(() -> sendWxPayRequest(msg));
            } catch (Exception e) {
                activity.showMessage(e.getMessage());
            }

        }
    }

    /**
     * Copies each prepay field unchanged from the server's message bean into the request;
     * packageValue comes from getPackageX.
     */
    private static void sendWxPayRequest(WXPayResult.MsgBean msg) {
        PayReq request = new PayReq();
        request.appId = msg.getAppid();
        request.partnerId = msg.getPartnerid();
        request.prepayId = msg.getPrepayid();
        request.nonceStr = msg.getNoncestr();
        request.timeStamp = msg.getTimestamp();
        request.packageValue = msg.getPackageX();
        request.sign = msg.getSign();
        SncApplication.getInstance().wxApi.sendReq(request);
    }

    @Override
    public void onError(final Call<Result<WXPayResult>> call, final Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        activity.payWithWechat(orderNo);
    }
}
