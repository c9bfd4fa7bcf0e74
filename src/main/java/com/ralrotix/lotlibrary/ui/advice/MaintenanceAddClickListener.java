/*
 * Starts AddMaintainActivity for a result under request code 100 when clicked, so the outcome
 * comes back to MaintenanceActivity's onActivityResult with that code.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Intent;
import android.view.View;

class MaintenanceAddClickListener implements View.OnClickListener {

    final MaintenanceActivity activity;

    MaintenanceAddClickListener(MaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, AddMaintainActivity.class), 100);
    }
}
