/*
 * Handles the face list reply. Body code 300 shows the server message. Code 200 replaces the
 * activity's faces with the returned bind list and refreshes the adapter, or, when that list is
 * null or empty, hides the list layout and switches to face state 0.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.ralrotix.lotlibrary.module.FaceListResult;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FaceListCallback implements Callback<LotResult<FaceListResult>> {
    final FaceActivity activity;

    FaceListCallback(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult<FaceListResult>> call, Response<LotResult<FaceListResult>> response) {
        activity.closeDialog();
        // Any other HTTP or body code leaves the screen unchanged apart from the closed dialog.
        if (response.code() == 200) {
            LotResult<FaceListResult> result = response.body();
            if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            } else if (result.getCode() == 200) {
                // Clearing before the branch means an empty reply also leaves the shared face list
                // empty while the list layout is hidden.
                activity.faces.clear();
                if (result.getResult().getBind() != null && result.getResult().getBind().size() > 0) {
                    activity.faces.addAll(result.getResult().getBind());
                    activity.faceAdapter.notifyDataSetChanged();
                } else {
                    activity.binding.layoutFaces.setVisibility(View.GONE);
                    activity.showFaceState(0);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<FaceListResult>> call, Throwable t) {
        activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
