/*
 * Row click for the house-choice list: it opens the business binding screen with the row's house
 * id and an iscreate flag of true, then finishes the choosing activity so it is removed from the
 * back stack.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.module.FamilyBindInfo;

class ChooseHouseClickListener implements View.OnClickListener {
    final ChooseHouseAdapter adapter;
    final FamilyBindInfo info;

    ChooseHouseClickListener(ChooseHouseAdapter adapter, FamilyBindInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, BindBusinessActivity.class).putExtra("hid",
                info.getHid()).putExtra("iscreate",true));
        adapter.activity.finish();
    }
}
