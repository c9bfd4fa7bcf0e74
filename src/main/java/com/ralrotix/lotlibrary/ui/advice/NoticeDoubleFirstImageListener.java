/*
 * Click handler for a notice with two images. It opens PreviewOnlyActivity from the notice details
 * screen on the full list, starting at index 0, the first image.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.donkingliang.imageselector.PreviewOnlyActivity;

import java.util.ArrayList;

class NoticeDoubleFirstImageListener implements View.OnClickListener {

    final NoticeDetailsActivity activity;
    final ArrayList images;

    NoticeDoubleFirstImageListener(NoticeDetailsActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        PreviewOnlyActivity.openActivity(activity, images, 0);
    }
}
