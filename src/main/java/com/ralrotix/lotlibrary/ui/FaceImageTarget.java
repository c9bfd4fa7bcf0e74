/*
 * Glide target that receives a face image fetched after a list tap. On success it shows the image,
 * closes the loading dialog, hides the face list, picks face state 3 or 2 from the record's
 * isusing value and stores the record as the selected face.
 */
package com.ralrotix.lotlibrary.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class FaceImageTarget extends SimpleTarget<Drawable> {
    final FaceImgUrlCallback callback;

    FaceImageTarget(FaceImgUrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> glideTransition) {
        callback.listener.adapter.activity.binding.ivFace.setImageDrawable(drawable);
        callback.listener.adapter.activity.closeDialog();
        callback.listener.adapter.activity.binding.layoutFaces.setVisibility(View.GONE);
        if (callback.listener.bindBean.getIsusing() == 0) {
            callback.listener.adapter.activity.showFaceState(3);
        } else {
            callback.listener.adapter.activity.showFaceState(2);
        }
        // Setting selectedFace here makes a later upload in ImageCheckCallback update this record
        // rather than submit a new face.
        callback.listener.adapter.activity.selectedFace = callback.listener.bindBean;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load only closes the dialog, so the default head placed by
        // FaceItemClickListener stays in the face view.
        callback.listener.adapter.activity.closeDialog();
    }

}
