/*
 * Looks up the text view with id ll_btn_next on CarsActivity. As a zero-argument Kotlin function,
 * each invoke repeats the findViewById lookup, which yields null while the current layout has no
 * such id.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NextButtonProvider extends Lambda implements Function0 {
    final CarsActivity activity;

    public final TextView getNextButton() {
        View view = activity.findViewById(R.id.ll_btn_next);
        TextView nextButton = (TextView) view;
        return nextButton;
    }

    @Override
    public Object invoke() {
        return getNextButton();
    }

    NextButtonProvider(final CarsActivity activity) {
        super(0);
        this.activity = activity;
    }
}
