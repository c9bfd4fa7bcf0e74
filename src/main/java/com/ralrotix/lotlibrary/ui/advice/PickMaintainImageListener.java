/*
 * Opens the image selector for the maintenance form with request code 101, a limit of three images
 * and the current selection preselected, so the picked images return to AddMaintainActivity.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

class PickMaintainImageListener implements View.OnClickListener {
    final AddMaintainImageAdapter owner;

    PickMaintainImageListener(AddMaintainImageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        //选择图片
        com.donkingliang.imageselector.util.ImageSelectorLauncher.startWithSelected(owner.activity, 101,
                false, 3, owner.activity.getSelectedImagePaths());
    }
}
