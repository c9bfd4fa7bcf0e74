/*
 * Click handler that starts PreviewOnlyActivity from the maintenance details screen on the held
 * image list, opening at index 1 so the second image shows first.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.donkingliang.imageselector.PreviewOnlyActivity;

import java.util.ArrayList;

class MaintenaceSecondImageListener implements View.OnClickListener {

    final MaintenaceDetailsActivity activity;
    final ArrayList images;

    MaintenaceSecondImageListener(MaintenaceDetailsActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        PreviewOnlyActivity.openActivity(activity, images, 1);
    }
}
