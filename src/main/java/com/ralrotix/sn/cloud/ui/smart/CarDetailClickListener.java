/*
 * Opens CarInfoActivity for the row's car, passed as the "data" extra. It starts it from
 * CarsActivity with request code 100, so that activity receives the result.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.cloud.moudle.CarBean;

final class CarDetailClickListener implements View.OnClickListener {
    final CarAdapter adapter;
    final CarBean bean;

    @Override
    public final void onClick(View view) {
        Intent intent = (new Intent(this.adapter.activity, CarInfoActivity.class)).putExtra("data", this.bean);
        this.adapter.activity.startActivityForResult(intent, 100);
    }

    CarDetailClickListener(CarAdapter adapter, CarBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
}
