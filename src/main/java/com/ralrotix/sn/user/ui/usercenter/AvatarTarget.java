/*
 * Glide target that shows a loaded drawable in the user center activity's ivAvatar view; unlike
 * AvatarLoadTarget, it closes no dialog.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class AvatarTarget extends SimpleTarget<Drawable> {

    final UserCenterActivity activity;

    AvatarTarget(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
        activity.binding.ivAvatar.setImageDrawable(resource);
    }
}
