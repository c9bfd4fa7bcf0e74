/*
 * Wraps the lookup of InsuranceActivity's rl_iv_buy ImageView as a Kotlin Function0. Each invoke()
 * searches the view tree again.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.widget.ImageView;

import com.ralrotix.sn.cloud.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final  class InsuranceBuyIconGetter extends Lambda implements Function0 {
    final InsuranceActivity activity;

    InsuranceBuyIconGetter(InsuranceActivity activity) {
    // Zero arity to match Function0.
    super(0);
    this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getBuyIcon();
    }

    public final ImageView getBuyIcon() {
        // The result is null if rl_iv_buy is not in the layout.
        return (ImageView) this.activity.findViewById(R.id.rl_iv_buy);
    }
}
