/*
 * Row click handler for choose mode. It puts the clicked BindBean under the "data" extra of the
 * activity's own launching Intent, returns that Intent with RESULT_OK and finishes, so whoever
 * started BindedHourseActivity receives the chosen house.
 */
package com.ralrotix.lotlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.module.HourseBindedBean;

class BindedHouseSelectListener implements View.OnClickListener {
    final BindedHouseAdapter owner;
    final HourseBindedBean.BindBean bindBean;

    BindedHouseSelectListener(BindedHouseAdapter owner, HourseBindedBean.BindBean bindBean) {
        this.owner = owner;
        this.bindBean = bindBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = owner.activity.getIntent().putExtra("data", bindBean);
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
    }
}
