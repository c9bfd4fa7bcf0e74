/*
 * Glide target for the avatar reload that follows a successful profile save: it shows the
 * circle-cropped image in the header and only then closes the progress dialog that was opened when
 * the upload began.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class AvatarTarget extends SimpleTarget<Drawable> {

    final UpdateInfoCallback parent;


    AvatarTarget(UpdateInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        parent.fragment.binding.headImage.setImageDrawable(resource);
        if (parent.fragment.progressDialog != null) {
            parent.fragment.progressDialog.dismiss();
        }
    }
}
