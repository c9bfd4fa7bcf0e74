/*
 * Returns the tapped village to the screen that started ChooseVillageActivity. It puts the village
 * as the "data" extra on the activity's own intent, sets RESULT_OK and finishes.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.module.VillageBean;

class VillageItemClickListener implements View.OnClickListener {
    final VillageListAdapter owner;
    final VillageBean village;

    VillageItemClickListener(VillageListAdapter owner, VillageBean village) {
        this.owner = owner;
        this.village = village;
    }

    @Override
    public void onClick(View view) {
        Intent intent = owner.activity.getIntent().putExtra("data", village);
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
    }
}
