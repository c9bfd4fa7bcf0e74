/*
 * Opens PreviewOnlyActivity from an AdviceDetailsActivity to show the image list given at
 * construction, starting at index 0; it behaves the same as PreviewDetailImageListener and
 * PreviewFirstImageListener.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.donkingliang.imageselector.PreviewOnlyActivity;

import java.util.ArrayList;

class PreviewDetailImageAltListener implements View.OnClickListener {
    final AdviceDetailsActivity activity;
    final ArrayList images;

    PreviewDetailImageAltListener(AdviceDetailsActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onClick(View view) {
        PreviewOnlyActivity.openActivity(activity, images, 0);
    }
}
