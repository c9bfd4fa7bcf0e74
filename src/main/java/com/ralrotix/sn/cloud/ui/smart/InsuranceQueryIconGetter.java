/*
 * Wraps the lookup of InsuranceActivity's rl_iv_query ImageView as a Kotlin Function0. The view is
 * searched on every invoke().
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.ImageView;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InsuranceQueryIconGetter extends Lambda implements Function0 {
    final InsuranceActivity activity;

    InsuranceQueryIconGetter(InsuranceActivity activity) {
    // super(0) sets zero arity, matching Function0.
    super(0);
    this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getQueryIcon();
    }

    public final ImageView getQueryIcon() {
        // Returns null if rl_iv_query is not in the current layout.
        return (ImageView) this.activity.findViewById(R.id.rl_iv_query);
    }
}
