/*
 * Handles the user-info reply for MoneyBagActivity. On a 200 reply whose message is SUCCESS, it
 * parses the data into a UserCenterBean, stores it on the activity, converts the usable balance
 * from cents to yuan, and updates the withdraw button and both balance labels. The button reads
 * 立即提现 and is enabled only for a balance above zero. Otherwise it reads 暂无余额 and is disabled.
 * Other replies and errors leave the screen unchanged.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.UserCenterBean;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;

import java.math.BigDecimal;

public final class UserInfoCallback extends AuthCallback<Result> {
    final MoneyBagActivity activity;

    UserInfoCallback(MoneyBagActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        if(response != null) {
            if(response.code() == 200) {
                Result data = response.body();
                // Throws if a 200 reply has no body, before any field is touched.
                Intrinsics.checkExpressionValueIsNotNull(data, "body");
                boolean isSuccess = Intrinsics.areEqual(data.getMessage(), "SUCCESS");
                if(isSuccess) {
                    // The data part is turned back into JSON and parsed again with Gson to get a
                    // typed UserCenterBean.
                    String dataString = data.dataToGson();
                    UserCenterBean userCenterBean = new Gson().fromJson(dataString, UserCenterBean.class);
                    Intrinsics.checkExpressionValueIsNotNull(userCenterBean, "Gson().fromJson(info, UserCenterBean::class.java)");
                    // Stored before the button can be enabled, so WithdrawClickListener finds a
                    // bean by the time the button can be tapped.
                    this.activity.setUserCenterBean(userCenterBean);
                    // A usable balance of 1234 cents is stored as 12.34.
                    this.activity.setBalance(MoneyBagActivity.centsToYuan(this.activity, this.activity.getUserCenterBean().getUsableBalance()));
                    // compareTo ignores scale, so 0.00 counts as zero and disables the button.
                    if(this.activity.getBalance().compareTo(new BigDecimal("0")) > 0) {
                        TextView rl_btn_moneyBag = (TextView)this.activity._$_findCachedViewById(R.id.rl_btn_moneyBag);
                        Intrinsics.checkExpressionValueIsNotNull(rl_btn_moneyBag, "rl_btn_moneyBag");
                        rl_btn_moneyBag.setText("立即提现");
                        rl_btn_moneyBag = (TextView)this.activity._$_findCachedViewById(R.id.rl_btn_moneyBag);
                        Intrinsics.checkExpressionValueIsNotNull(rl_btn_moneyBag, "rl_btn_moneyBag");
                        rl_btn_moneyBag.setEnabled(true);
                    } else {
                        TextView rl_btn_moneyBag = (TextView)this.activity._$_findCachedViewById(R.id.rl_btn_moneyBag);
                        Intrinsics.checkExpressionValueIsNotNull(rl_btn_moneyBag, "rl_btn_moneyBag");
                        rl_btn_moneyBag.setText("暂无余额");
                        rl_btn_moneyBag = (TextView)this.activity._$_findCachedViewById(R.id.rl_btn_moneyBag);
                        Intrinsics.checkExpressionValueIsNotNull(rl_btn_moneyBag, "rl_btn_moneyBag");
                        rl_btn_moneyBag.setEnabled(false);
                    }

                    // Both labels get the same text, for example 12.34, replacing the 0 that
                    // initViews wrote.
                    TextView moneyBag_tv_balance = (TextView)this.activity._$_findCachedViewById(R.id.moneyBag_tv_balance);
                    Intrinsics.checkExpressionValueIsNotNull(moneyBag_tv_balance, "moneyBag_tv_balance");
                    moneyBag_tv_balance.setText(String.valueOf(this.activity.getBalance()));
                    moneyBag_tv_balance = (TextView)this.activity._$_findCachedViewById(R.id.moneyBag_tv_balance2);
                    Intrinsics.checkExpressionValueIsNotNull(moneyBag_tv_balance, "moneyBag_tv_balance2");
                    moneyBag_tv_balance.setText(String.valueOf(this.activity.getBalance()));
                }
            }
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        String message = null;
        if(t != null) {
            message = t.getMessage();
        }

        // Errors are only logged. String.valueOf turns a missing message into the text null.
        Logger.logError(String.valueOf(message));
    }

    @Override
    public void onTokenRefreshed() {
        // Sends the user-info query again after a token refresh, reading the token anew through
        // MoneyBagActivity.
        MoneyBagActivity.refreshUserInfo(this.activity);
    }
}
