/*
 * Removes the path at its bound position from the maintenance form's list and redraws the grid. A
 * full list of three real paths first gets an empty add slot; for example, removing position 0
 * from [a,b,c] gives [b,c,""].
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

class RemoveMaintainImageListener implements View.OnClickListener {
    final AddMaintainImageAdapter owner;
    final int position;

    RemoveMaintainImageListener(AddMaintainImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        //添加Footer
        if (owner.activity.imagePaths.size() == 3 && !owner.activity.imagePaths.contains("")) {
            owner.activity.imagePaths.add("");
        }

        owner.activity.imagePaths.remove(position);

        owner.activity.imageAdapter.notifyDataSetChanged();
    }
}
