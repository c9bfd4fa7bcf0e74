/*
 * Wraps the lookup of InsuranceActivity's rl_tv_carAdd TextView as a Kotlin Function0. Each
 * invoke() calls findViewById again.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InsuranceCarAddTextGetter extends Lambda implements Function0 {
    final InsuranceActivity activity;

    InsuranceCarAddTextGetter(InsuranceActivity activity) {
    // super(0) gives the lambda zero arity, matching Function0.
    super(0);
    this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getCarAddText();
    }

    public final TextView getCarAddText() {
        // Null if the current layout has no rl_tv_carAdd.
        return (TextView) this.activity.findViewById(R.id.rl_tv_carAdd);
    }
}
