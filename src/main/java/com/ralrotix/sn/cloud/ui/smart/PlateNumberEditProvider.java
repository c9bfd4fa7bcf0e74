/*
 * Looks up the edit text with id ll_et_number on CarInfoActivity. As a zero-argument Kotlin
 * function, each invoke repeats the findViewById lookup, which yields null while the current
 * layout has no such id.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;
import android.widget.EditText;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlateNumberEditProvider extends Lambda implements Function0 {
    final CarInfoActivity activity;

    public final EditText getNumberEditText() {
        View view = activity.findViewById(R.id.ll_et_number);
        EditText numberEditText = (EditText) view;
        return numberEditText;
    }

    @Override
    public Object invoke() {
        return getNumberEditText();
    }

    PlateNumberEditProvider(final CarInfoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
