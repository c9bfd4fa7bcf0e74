/*
 * Receives the image URL lookup for a tapped face. On a body code of 0 it loads the first returned
 * URL into a FaceImageTarget with circle crop and a default placeholder. Otherwise it closes the
 * loading dialog and, for a non-zero body code, shows the server message.
 */
package com.ralrotix.lotlibrary.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FaceImgUrlCallback implements Callback<LotResult<List<String>>> {
    final FaceItemClickListener listener;

    FaceImgUrlCallback(FaceItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<LotResult<List<String>>> call, Response<LotResult<List<String>>> response) {
        if (response.code() == 200) {
            LotResult<List<String>> result = response.body();
            // Success for this endpoint is a body code of 0, not the 200 that the other callbacks
            // in this package check.
            if (result.getCode() == 0) {
                // Only index 0 of the result list is used; the loading dialog stays open here and
                // is closed by FaceImageTarget once the load succeeds or fails.
                Glide.with(listener.adapter.activity).load(result.getResult().get(0))
                        .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.default_head)).into(new FaceImageTarget(this));
            } else {
                listener.adapter.activity.closeDialog();
                listener.adapter.activity.showAlertDialog(result.getMsg());
            }
        } else {
            listener.adapter.activity.closeDialog();
        }
    }

    @Override
    public void onFailure(Call<LotResult<List<String>>> call, Throwable t) {
        listener.adapter.activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
