/*
 * Opens PreviewOnlyActivity from an AdviceDetailsActivity with the image list given at
 * construction, starting the preview at index 2, so the third entry of that list is shown first.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.donkingliang.imageselector.PreviewOnlyActivity;

import java.util.ArrayList;

class PreviewThirdImageListener implements View.OnClickListener {
    final AdviceDetailsActivity activity;
    final ArrayList images;

    PreviewThirdImageListener(AdviceDetailsActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onClick(View view) {
        PreviewOnlyActivity.openActivity(activity, images, 2);
    }
}
