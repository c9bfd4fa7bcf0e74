/*
 * Handles the reply to submitting a new face image. After closing the loading dialog, body code
 * 200 shows the uploaded local image in the face view and switches to face state 3. Code 300 shows
 * the server message.
 */
package com.ralrotix.lotlibrary.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitFaceCallback implements Callback<LotResult> {
    final ImageCheckCallback callback;

    SubmitFaceCallback(ImageCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        callback.activity.closeDialog();
        // Other HTTP or body codes end without a message, with the dialog already closed.
        if (response.code() == 200) {
            LotResult result = response.body();
            if (result.getCode() == 200) {
                // The image shown is loaded from the local path rather than fetched back from the
                // server.
                Glide.with(callback.activity).load(callback.imagePath)
                        .apply(new RequestOptions().circleCrop())
                        .into(callback.activity.binding.ivFace);
                callback.activity.showFaceState(3);
            } else if (result.getCode() == 300) {
                callback.activity.showAlertDialog(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable t) {
        callback.activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
