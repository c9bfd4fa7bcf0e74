/*
 * Opens ChooseCommunityActivity with the "isChange" extra set to true; that activity's isChange
 * flag makes CommunityClickListener post the chosen community back over EventBus.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.view.View;

class ChooseCommunityClickListener implements View.OnClickListener {
    final ChangeBindActivity activity;

    ChooseCommunityClickListener(ChangeBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, ChooseCommunityActivity.class).putExtra("isChange", true));
    }
}
