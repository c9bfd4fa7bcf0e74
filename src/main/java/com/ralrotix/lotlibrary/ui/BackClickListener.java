/*
 * Handles the face screen's back button: it finishes the activity when the toolbar title has no
 * text or the face list is visible, and otherwise reloads the data and shows the face list again.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FaceActivity activity;

    BackClickListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.binding.toolbarLayout.tvTitle.getText().toString().equals("") || activity.binding.layoutFaces.getVisibility() == View.VISIBLE) {
            activity.finish();
        } else {
            activity.initData();
            activity.showFaceState(1);
            activity.binding.layoutFaces.setVisibility(View.VISIBLE);
        }
    }
}
