/*
 * Wraps the lookup of InsuranceActivity's rl_iv_back ImageView as a Kotlin Function0. The view is
 * searched on every invoke().
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.ImageView;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InsuranceBackIconGetter extends Lambda implements Function0 {
    final InsuranceActivity activity;

    InsuranceBackIconGetter(InsuranceActivity activity) {
    // Arity 0: the function takes no arguments.
    super(0);
    this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getBackIcon();
    }

    public final ImageView getBackIcon() {
        // findViewById yields null when the view is absent from the current layout.
        return (ImageView) this.activity.findViewById(R.id.rl_iv_back);
    }
}
