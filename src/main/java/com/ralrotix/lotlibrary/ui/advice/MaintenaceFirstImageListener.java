/*
 * Click handler for the maintenance details screen that starts PreviewOnlyActivity with the held
 * image list, starting at index 0 so the first image shows first.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.donkingliang.imageselector.PreviewOnlyActivity;

import java.util.ArrayList;

class MaintenaceFirstImageListener implements View.OnClickListener {

    final MaintenaceDetailsActivity activity;
    final ArrayList images;

    MaintenaceFirstImageListener(MaintenaceDetailsActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        PreviewOnlyActivity.openActivity(activity, images, 0);
    }
}
