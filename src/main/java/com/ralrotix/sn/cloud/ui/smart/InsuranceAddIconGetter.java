/*
 * Wraps the lookup of InsuranceActivity's rl_iv_add ImageView as a Kotlin Function0. Each invoke()
 * calls findViewById again.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.ImageView;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InsuranceAddIconGetter extends Lambda implements Function0 {
    final InsuranceActivity activity;
    InsuranceAddIconGetter(InsuranceActivity activity) {
    // super(0) sets the lambda's arity to zero, matching Function0.
    super(0);
    this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getAddIcon();
    }

    public final ImageView getAddIcon() {
        // Returns null if the current layout has no such view.
        return (ImageView) this.activity.findViewById(R.id.rl_iv_add);
    }
}
