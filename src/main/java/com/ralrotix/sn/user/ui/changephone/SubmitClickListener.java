/*
 * Handles a tap on the submit button. It reads the phone and SMS-code fields, hands them to
 * changePhone, then loads a new captcha image into codeIcon. Both the disk and memory caches are
 * turned off for the load, so Glide fetches from getCaptchaUrl again rather than showing the image
 * it already has.
 */
package com.ralrotix.sn.user.ui.changephone;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final ChangePhoneActivityUser activity;

    SubmitClickListener(ChangePhoneActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.binding.phoneEdit.getText().toString();
        String msgCode = activity.binding.msgCodeEdit.getText().toString();
        activity.presenter.changePhone(phone, msgCode);
        // The captcha is reloaded after every submit, including when changePhone rejects the
        // input.
        com.bumptech.glide.Glide.with(activity).load(activity.getCaptchaUrl())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(activity.binding.codeIcon);
    }
}
