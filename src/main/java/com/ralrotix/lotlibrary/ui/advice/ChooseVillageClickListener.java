/*
 * Opens ChooseVillageActivity for a result with request code 100; the chosen village comes back as
 * the "data" extra of the result intent.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Intent;
import android.view.View;

class ChooseVillageClickListener implements View.OnClickListener {
    final AddAdviceActivity activity;

    ChooseVillageClickListener(AddAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, ChooseVillageActivity.class), 100);
    }
}
