/*
 * Supplies CarsActivity's cars RecyclerView when invoked as a zero-argument Kotlin function,
 * looking the view up by id each time it is called.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.support.v7.widget.RecyclerView;

import com.ralrotix.sn.cloud.R;

final class CarsRecyclerViewGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CarsActivity activity;

    public final RecyclerView getRecyclerView() {
        return (RecyclerView)this.activity.findViewById(R.id.rl_rv_cars);
    }

    CarsRecyclerViewGetter(CarsActivity activity) {
        super(0);
       this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getRecyclerView();
    }
}
