/*
 * Handles the server reply to deleting all faces. On HTTP 200 with a body code of 200 it empties
 * the activity's face list, hides the list layout and switches to face state 0; a different body
 * code shows the server message.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FaceDeleteCallback implements Callback<LotResult> {
    final FaceActivity activity;

    FaceDeleteCallback(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult> call, Response<LotResult> response) {
        // Closing the dialog before checking codes means a non-200 HTTP reply ends without any
        // message.
        activity.closeDialog();
        if (response.code() == 200) {
            if (response.body().getCode() == 200) {
                activity.faces.clear();
                activity.binding.layoutFaces.setVisibility(View.GONE);
                activity.showFaceState(0);
            } else {
                activity.showAlertDialog(response.body().getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult> call, Throwable t) {
        activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
