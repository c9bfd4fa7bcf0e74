/*
 * Supplies CarsActivity's add-button TextView when invoked as a zero-argument Kotlin function,
 * looking the view up by id on each call.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

final class AddButtonGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CarsActivity activity;

    public final TextView getAddButton() {
        return (TextView)this.activity.findViewById(R.id.rl_tv_add);
    }

    AddButtonGetter(CarsActivity activity) {
        super(0);
       this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getAddButton();
    }
}
