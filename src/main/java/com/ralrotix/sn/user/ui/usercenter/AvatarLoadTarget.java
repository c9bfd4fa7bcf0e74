/*
 * Glide target that puts a loaded avatar drawable into the user center's avatar view and then
 * dismisses the activity's progress dialog.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class AvatarLoadTarget extends SimpleTarget<Drawable> {

    /**
     * The activity whose binding and dialog are used, held by a strong reference while the load
     * runs.
     */
    final UserCenterActivityUser user;

    AvatarLoadTarget(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
        // Shows the loaded drawable, then calls closeDialog on the same activity.
        user.binding.avatarView.setImageDrawable(resource);
        user.closeDialog();
    }
}
