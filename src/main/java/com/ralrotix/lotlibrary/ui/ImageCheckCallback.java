/*
 * Handles the face detection reply for a chosen photo and then uploads it. An error message or an
 * empty faces list stops with an alert. A found face triggers the upload, and HTTP 403 retries
 * detection after 500 ms while fewer than three retries have been made, then uploads anyway. The
 * upload goes to SubmitFaceCallback when no face is selected and to UpdateFaceCallback otherwise;
 * both read this object's activity, path and file.
 */
package com.ralrotix.lotlibrary.ui;

import android.os.Handler;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.module.ImageCheckResult;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.UserBean;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ImageCheckCallback implements Callback<ImageCheckResult> {
    final FaceActivity activity;
    /**
     * Number of detection retries already made; RetryCheckTask passes this value plus one to the
     * next detection call.
     */
    final int retryCount;
    final String imagePath;
    final File imageFile;

    ImageCheckCallback(FaceActivity activity, int retryCount, String imagePath, File imageFile) {
        this.activity = activity;
        this.retryCount = retryCount;
        this.imagePath = imagePath;
        this.imageFile = imageFile;
    }

    @Override
    public void onResponse(Call<ImageCheckResult> call, Response<ImageCheckResult> response) {
        if (response.code() == 200) {
            ImageCheckResult result = response.body();
            if (result.getError_message() != null) {
                activity.closeDialog();
                activity.showAlertDialog("" + result.getError_message());
            } else {
                if (result.getFaces().size() == 0) {
                    activity.closeDialog();
                    activity.showAlertDialog("当前未检测到人脸，请选择正确的照片");
                } else {
                    uploadFaceImage();
                }
            }
        } else if (response.code() == 403) {
            // 检测被限流时延迟重试，超过次数后直接上传
            if (retryCount < 3) {
                Handler handler = new Handler();
                handler.postDelayed(new RetryCheckTask(this), 500);
            } else {
                uploadFaceImage();
            }
        } else {
            activity.closeDialog();
            Logger.logError("" + response.code());
            activity.showAlertDialog("");
        }
    }

    /**
     * 上传人脸
     */
    private void uploadFaceImage() {
        UserBean user = activity.getUserConfig();
        // A null selectedFace means a new face is submitted; otherwise the selected record's bid
        // and oid identify which face is replaced.
        if (activity.selectedFace == null) {
            LotRetrofitLoader.getInstance().sumbitFaceImg("" + user.getCommunityId(), user.getPassword(),
                    AppInfoHelper.getInstance().getDeviceId(activity), imageFile, new SubmitFaceCallback(this));
        } else {
            LotRetrofitLoader.getInstance().updateTheFaceImg("" + user.getCommunityId(), user.getPassword(), "" + activity.selectedFace.getBid(), activity.selectedFace.getOid(), imageFile, new UpdateFaceCallback(this));
        }
    }

    @Override
    public void onFailure(Call<ImageCheckResult> call, Throwable t) {
        activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
