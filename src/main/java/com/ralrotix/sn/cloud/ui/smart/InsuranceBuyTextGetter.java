/*
 * Wraps the lookup of InsuranceActivity's rl_tv_buy TextView as a Kotlin Function0. The view is
 * searched on every invoke().
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.TextView;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InsuranceBuyTextGetter extends Lambda implements Function0 {
    final InsuranceActivity activity;

    InsuranceBuyTextGetter(InsuranceActivity activity) {
    // Arity 0, as Function0 takes no arguments.
    super(0);
    this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getBuyText();
    }

    public final TextView getBuyText() {
        // Null is returned when the layout lacks rl_tv_buy.
        return (TextView) this.activity.findViewById(R.id.rl_tv_buy);
    }
}
