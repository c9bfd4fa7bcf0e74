/*
 * Click handler that opens AddCertificationActivity from the certification screen, using request
 * code 100 so the screen's onActivityResult can tell this result apart.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.content.Intent;
import android.view.View;

class AddCertificationClickListener implements View.OnClickListener {

    final OwnerCertificationActivity activity;

    AddCertificationClickListener(OwnerCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, AddCertificationActivity.class), 100);
    }
}
