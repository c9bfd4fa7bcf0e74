package com.ralrotix.sn.cloud.ui.moneybag;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ralrotix.sn.cloud.R;

/**
 * Loads into the head image of MoneyDialogActivity, keeping a reference to that activity while the
 * load runs.
 */
public final class HeadImageTarget extends com.bumptech.glide.e.a.f<Drawable> {
    final MoneyDialogActivity activity;

    /**
     * Both arguments are passed through b.c.b.f.b with their names before the drawable is shown.
     */
    @Override
    public void a(Drawable resource, com.bumptech.glide.e.b.b_2<? super Drawable> transition) {
        b.c.b.f.b(resource, "resource");
        b.c.b.f.b(transition, "transition");
        ((ImageView) this.activity.findCachedView(R.id.pay_iv_head)).setImageDrawable(resource);
    }

    HeadImageTarget(MoneyDialogActivity $receiver) {
        this.activity = $receiver;
    }
}
