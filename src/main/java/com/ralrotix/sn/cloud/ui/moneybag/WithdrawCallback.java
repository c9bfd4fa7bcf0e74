/*
 * Handles the answer to a withdrawal request made from WithdrawalActivity and moves the user to
 * WithdrawalFinishActivity. Each non-null response starts that screen with the nick name and the
 * typed sum. Unless a 200 body's message is "SUCCESS", it also adds success=false and an error
 * text, then finishes the withdrawal screen. A token refresh hands control back to
 * WithdrawalActivity.submitWithdrawal, and a transport error is only logged.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.content.Intent;
import android.widget.EditText;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.util.Logger;

public final class WithdrawCallback extends AuthCallback<Result> {
    /**
     * Gives the context, nick name and sum field for the started screen, and is finished after
     * each non-null response.
     */
    final WithdrawalActivity activity;

    @Override
    public void onSuccess(retrofit2.Call<Result> call, retrofit2.Response<Result> response) {
        // reading the error body may throw checked exceptions; they are passed on unchecked
        try {
            if (response != null) {
                // A 200 from response.code() reads the body; any other value reads the error text
                // through response.errorBody().
                if (response.code() == 200) {
                    Result body = response.body();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(body, "body");
                    // Only the exact text "SUCCESS" counts; the success screen gets no "success"
                    // extra and no errInfo.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(body.getMessage(), "SUCCESS")) {
                        Intent intent = new Intent(this.activity, WithdrawalFinishActivity.class).putExtra("nickName", this.activity.getNickName());
                        EditText editText = (EditText) this.activity._$_findCachedViewById(R.id.withdrawal_et_sum);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "withdrawal_et_sum");
                        this.activity.startActivity(intent.putExtra("sum", editText.getText().toString()));
                        this.activity.finish();
                        return;
                    }
                    // Any other message on a 200 answer is a failure whose reason comes from
                    // body.getError().
                    Intent intent = new Intent(this.activity, WithdrawalFinishActivity.class).putExtra("success", false).putExtra("nickName", this.activity.getNickName());
                    EditText editText = (EditText) this.activity._$_findCachedViewById(R.id.withdrawal_et_sum);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "withdrawal_et_sum");
                    this.activity.startActivity(intent.putExtra("sum", editText.getText().toString()).putExtra("errInfo", body.getError()));
                    this.activity.finish();
                    return;
                }
                // Failure path for a non-200 answer: the error text is read into a Result so
                // getError() can fill errInfo. An empty or non-JSON error text (a gateway's page)
                // gives no Result, and the failure screen shows no reason.
                Result errorResult;
                try {
                    // An IOException from string() skips the failure screen and reaches the outer
                    // catch.
                    errorResult = new com.google.gson.Gson().fromJson(response.errorBody().string(), Result.class);
                } catch (com.google.gson.JsonSyntaxException notJson) {
                    errorResult = null;
                }
                Intent intent = new Intent(this.activity, WithdrawalFinishActivity.class).putExtra("success", false).putExtra("nickName", this.activity.getNickName());
                EditText editText = (EditText) this.activity._$_findCachedViewById(R.id.withdrawal_et_sum);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText, "withdrawal_et_sum");
                this.activity.startActivity(intent.putExtra("sum", editText.getText().toString()).putExtra("errInfo", errorResult != null ? errorResult.getError() : null));
                this.activity.finish();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onTokenRefreshed() {
        // Hands control to the static WithdrawalActivity.submitWithdrawal for the same activity;
        // this callback does no other work here.
        WithdrawalActivity.submitWithdrawal(this.activity);
    }

    @Override
    public void onError(retrofit2.Call<Result> call, Throwable t) {
        // Only logs the throwable's message, or null for a null throwable; the user stays on the
        // withdrawal screen.
        Logger.log("withdrawal--onFail:" + (t != null ? t.getMessage() : null));
    }

    WithdrawCallback(WithdrawalActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast to T is erased, so a checked exception passes without a throws clause. T is
     * inferred as RuntimeException at the call site, and the declared return type lets the caller
     * write throw even though the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
