/*
 * Forwards a delete-button tap to CarsActivity.sendCarRequestFor with the row's car and position.
 * The adapter's selected position is read at tap time, not when the listener is built.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.ralrotix.sn.cloud.moudle.CarBean;

final class CarDeleteClickListener implements View.OnClickListener {
    final CarAdapter adapter;
    final CarBean bean;
    final int position;

    @Override
    public final void onClick(View view) {
        CarsActivity.sendCarRequestFor(this.adapter.activity, this.bean, this.position, this.adapter.getSelectedPosition());
    }

    CarDeleteClickListener(CarAdapter adapter, CarBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }
}
