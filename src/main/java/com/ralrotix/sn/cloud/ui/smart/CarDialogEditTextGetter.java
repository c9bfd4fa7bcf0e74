/*
 * Supplies CarDialogActivity's car EditText when invoked as a zero-argument Kotlin function,
 * looking the view up by id on every call.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.EditText;

import com.ralrotix.sn.cloud.R;

final class CarDialogEditTextGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CarDialogActivity activity;

    public final EditText getCarEditText() {
        return (EditText)this.activity.findViewById(R.id.rl_et_car);
    }

    CarDialogEditTextGetter(CarDialogActivity activity) {
        super(0);
       this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getCarEditText();
    }
}
