package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.ralrotix.sn.cloud.moudle.CarBean;

final class CarDetailClickListener implements View.OnClickListener {
    final CarAdapter adapter;
    final CarBean bean;

    @Override
    public final void onClick(View view) {
        CarsActivity carsActivity = this.adapter.activity;
        Intent intent = (new Intent((Context)this.adapter.activity, CarInfoActivity.class)).putExtra("data", (Parcelable)this.bean);
        carsActivity.startActivityForResult(intent, 100);
    }

    CarDetailClickListener(CarAdapter adapter, CarBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
}
