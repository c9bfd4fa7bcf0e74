/*
 * Glide target that puts a loaded drawable into the pay_iv_head image of the MoneyDialogActivity
 * it was built with; the image stays unchanged until a load finishes, and the only state kept is
 * that activity.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ralrotix.sn.cloud.R;

public final class HeadImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    /**
     * The activity whose cached view lookup finds the image view to fill.
     */
    final MoneyDialogActivity activity;

    /**
     * Both arguments are passed through kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull with their names before the drawable is shown.
     */
    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resource, "resource");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(transition, "transition");
        ((ImageView) this.activity._$_findCachedViewById(R.id.pay_iv_head)).setImageDrawable(resource);
    }

    HeadImageTarget(MoneyDialogActivity activity) {
        this.activity = activity;
    }
}
