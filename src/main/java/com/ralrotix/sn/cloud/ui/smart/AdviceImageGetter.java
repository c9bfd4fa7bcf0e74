/*
 * Supplies CarsActivity's advice ImageView when invoked as a zero-argument Kotlin function,
 * looking the view up by id each time it is called.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.ImageView;

import com.ralrotix.sn.cloud.R;

final class AdviceImageGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CarsActivity activity;

    public final ImageView getAdviceImageView() {
        return (ImageView)this.activity.findViewById(R.id.rl_iv_advice);
    }

    AdviceImageGetter(CarsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getAdviceImageView();
    }
}
