package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a vote submission. Code 300 shows a bind conflict; code 200 reloads the polls through
 * initData.
 */
class OpinionSubmitCallback implements Callback<LotResult> {
    final OpinionSubmitClickListener owner;

    OpinionSubmitCallback(OpinionSubmitClickListener opinionSubmitClickListener) {
        this.owner = opinionSubmitClickListener;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        // closeDialog runs before the body is inspected. Other codes, or an HTTP status other than
        // 200, do nothing more.
        owner.owner.activity.closeDialog();
        if (response.code() == 200) {
            LotResult result = response.body();
            if (result.getCode() == 300) {
                owner.owner.activity.showAlertDialog(result.getMsg());
            } else if (result.getCode() == 200) {
                owner.owner.activity.initData();
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable t) {
        // A network failure also calls closeDialog, then logs the message.
        owner.owner.activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
