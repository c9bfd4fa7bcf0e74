/*
 * Click handler for the unbind icon. It starts UnBindActivity with the row's BindBean under the
 * "data" extra and request code 100, which differs from the 101 that AddHouseClickListener uses on
 * the same activity.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.ui.unbind.UnBindActivity;

class BindedHouseUnbindListener implements View.OnClickListener {
    final BindedHouseAdapter owner;
    final HourseBindedBean.BindBean bindBean;

    BindedHouseUnbindListener(BindedHouseAdapter owner, HourseBindedBean.BindBean bindBean) {
        this.owner = owner;
        this.bindBean = bindBean;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivityForResult(new Intent(owner.activity, UnBindActivity.class).putExtra("data", bindBean), 100);
    }
}
