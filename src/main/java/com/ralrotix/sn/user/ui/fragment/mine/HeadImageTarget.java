/*
 * Glide target used when profile data is refreshed; it puts the loaded avatar into the fragment's
 * header image and, unlike the avatar-save target, leaves any progress dialog alone.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class HeadImageTarget extends SimpleTarget<Drawable> {

    final MineFragment fragment;

    HeadImageTarget(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        fragment.binding.headImage.setImageDrawable(resource);
    }
}
