/*
 * Handles the reply to the bound-Alipay-account query and writes the result into MoneyBagActivity.
 * When the body message is SUCCESS, the account row reads 支付宝 (Alipay), the account's image URL
 * and nickname are stored on the activity, and the row's click listener is removed. A 200 reply
 * with any other message, or a non-200 reply, leaves the row reading 未绑定. WithdrawClickListener
 * later compares the row text with 支付宝, so the text set here decides whether a withdrawal can go
 * ahead.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.user.module.AliPayInfo;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;

public final class AliPayInfoCallback extends AuthCallback<Result<AliPayInfo>> {
    final MoneyBagActivity activity;

    AliPayInfoCallback(MoneyBagActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<Result<AliPayInfo>> call, Response<Result<AliPayInfo>> response) {
        // A null response changes nothing, so the row keeps whatever text it had before.
        if(response != null) {
            if(response.code() == 200) {
                Result data = response.body();
                // Throws if the body is null, so a 200 reply with no body stops here before any
                // view is touched.
                Intrinsics.checkExpressionValueIsNotNull(data, "body");
                if(Intrinsics.areEqual(data.getMessage(), "SUCCESS")) {
                    TextView tv_account = (TextView)this.activity._$_findCachedViewById(R.id.moneyBag_tv_account);
                    Intrinsics.checkExpressionValueIsNotNull(tv_account, "moneyBag_tv_account");
                    tv_account.setText("支付宝");
                    Drawable drawable = this.activity.getResources().getDrawable(R.mipmap.transparent_arrow_right);
                    ((TextView)this.activity._$_findCachedViewById(R.id.moneyBag_tv_account)).setCompoundDrawables(null, null, drawable, null);
                    // The image URL and nickname are kept on the activity so WithdrawClickListener
                    // can pass them to WithdrawalActivity as extras.
                    this.activity.setHeadImg(((AliPayInfo)data.getData()).getImageUrl());
                    String nickName = ((AliPayInfo)data.getData()).getNickName();
                    // A bound account with no nickname falls back to the placeholder 暂无账号 instead
                    // of storing null.
                    if(nickName == null) {
                        nickName = "暂无账号";
                    }

                    // The next statement clears the row's click listener, so once an account is
                    // bound, tapping the row no longer opens the binding screen through
                    // BindAccountClickListener.
                    activity.setNickName(nickName);
                    ((RelativeLayout)this.activity._$_findCachedViewById(R.id.moneyBag_layout_account)).setOnClickListener(null);
                } else {
                    TextView tv_account = (TextView)this.activity._$_findCachedViewById(R.id.moneyBag_tv_account);
                    Intrinsics.checkExpressionValueIsNotNull(tv_account, "moneyBag_tv_account");
                    tv_account.setText("未绑定");
                }
            } else {
                TextView tv_account = (TextView)this.activity._$_findCachedViewById(R.id.moneyBag_tv_account);
                Intrinsics.checkExpressionValueIsNotNull(tv_account, "moneyBag_tv_account");
                tv_account.setText("未绑定");
            }
        }
    }

    @Override
    public void onError(Call<Result<AliPayInfo>> call, Throwable t) {
        String message = null;
        if(t != null) {
            message = t.getMessage();
        }

        // Failures are only logged, and the account row is left as it was.
        Logger.logError("queryAliPayInfo--onFail:" + message);
    }

    @Override
    public void onTokenRefreshed() {
        // Sends the same query again through MoneyBagActivity, which reads the access token from
        // getUserConfig again.
        MoneyBagActivity.refreshAliPayInfo(this.activity);
    }
}
