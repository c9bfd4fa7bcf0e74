/*
 * Opens ChangeBindActivity with no extras. OpenDoorFragment attaches it to its change-device
 * control, and OpenDoorClickListener opens the same screen when no device is cached.
 */
package com.ralrotix.lotlibrary.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.ui.ChangeBindActivity;

class ChangeBindClickListener implements View.OnClickListener {
    final OpenDoorFragment fragment;

    ChangeBindClickListener(OpenDoorFragment openDoorFragment) {
        this.fragment = openDoorFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getContext(), ChangeBindActivity.class));
    }
}
