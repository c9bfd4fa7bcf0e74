/*
 * Opens ChangeBindActivity with the boolean extra "isVillage" set to true. ChangeBindClickListener
 * opens the same activity without that extra. OpenDoorFragment attaches this listener to its
 * change-village control.
 */
package com.ralrotix.lotlibrary.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.ui.ChangeBindActivity;

class ChangeVillageClickListener implements View.OnClickListener {
    final OpenDoorFragment fragment;

    ChangeVillageClickListener(OpenDoorFragment openDoorFragment) {
        this.fragment = openDoorFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getContext(), ChangeBindActivity.class).putExtra("isVillage", true));
    }
}
