/*
 * Looks up the text view with id rl_tv_carType on CarInfoActivity. As a zero-argument Kotlin
 * function, each invoke repeats the findViewById lookup, which yields null while the current
 * layout has no such id.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CarTypeViewProvider extends Lambda implements Function0 {
    final CarInfoActivity activity;

    public final TextView getCarTypeTextView() {
        View view = activity.findViewById(R.id.rl_tv_carType);
        return (TextView) view;
    }

    @Override
    public Object invoke() {
        return getCarTypeTextView();
    }

    CarTypeViewProvider(final CarInfoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
