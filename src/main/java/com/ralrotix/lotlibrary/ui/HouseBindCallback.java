/*
 * Retrofit callback for the house bind request sent by HouseBindClickListener, and it reaches
 * BindBusinessActivity through that listener. Result code 200 shows a success message and finishes
 * the activity. Any other result code shows the server message in an alert. A non-200 HTTP status
 * does nothing, and a network failure is only logged.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HouseBindCallback implements Callback<LotResult> {
    final HouseBindClickListener owner;

    HouseBindCallback(HouseBindClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        if (response.code() == 200) {
            LotResult result = response.body();
            if (result.getCode() == 200) {
                owner.activity.showMessage("绑定成功");
                owner.activity.finish();
            } else {
                owner.activity.showAlertDialog(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
