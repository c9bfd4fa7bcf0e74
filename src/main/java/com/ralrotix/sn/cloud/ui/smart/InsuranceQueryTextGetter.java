/*
 * Wraps the lookup of InsuranceActivity's rl_tv_query TextView as a Kotlin Function0. Each
 * invoke() calls findViewById again.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InsuranceQueryTextGetter extends Lambda implements Function0 {
    final InsuranceActivity activity;

    InsuranceQueryTextGetter(InsuranceActivity activity) {
    // Zero arity, as Function0 takes no arguments.
    super(0);
    this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getQueryText();
    }

    public final TextView getQueryText() {
        // Null is returned when the layout has no rl_tv_query.
        return (TextView) this.activity.findViewById(R.id.rl_tv_query);
    }
}
