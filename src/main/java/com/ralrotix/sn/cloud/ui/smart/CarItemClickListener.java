/*
 * Handles a tap on a car row. If the row is not already the selected one, it stores the car's uuid
 * as the default, also saves the whole car when the screen was opened with isFromInsurance, and
 * moves the adapter's selection. It then hands the car to CarsActivity. The screen finishes with
 * RESULT_OK unless it was opened with isBuy, in which case it stays open and rebinds the rows so
 * convert re-reads the new default.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ralrotix.sn.cloud.data.CarStore;
import com.ralrotix.sn.cloud.moudle.CarBean;

final class CarItemClickListener implements View.OnClickListener {
    final CarAdapter adapter;
    final int position;
    final CarBean bean;

    @Override
    public final void onClick(View view) {
        if (this.position != this.adapter.getSelectedPosition()) {
            CarStore carStore = new CarStore();
            Context context = CarAdapter.getContext(this.adapter);

            carStore.saveDefaultCarUuid(context, this.bean.getUuid());
            if (this.adapter.activity.getIntent().getBooleanExtra("isFromInsurance", false)) {
                (new CarStore()).saveCar((Context)this.adapter.activity, this.bean);
            }

            this.adapter.setSelectedPosition(this.position);
        }

        CarsActivity.setSelectedCar(this.adapter.activity, this.bean);
        if (!this.adapter.activity.getIntent().getBooleanExtra("isBuy", false)) {
            this.adapter.activity.setResult(Activity.RESULT_OK);
            this.adapter.activity.finish();
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    CarItemClickListener(CarAdapter adapter, int position, CarBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }
}
