package com.ralrotix.sn.user.ui.changephone;

import android.view.View;

/**
 * Tapping the captcha image reloads it from getCaptchaUrl() with the same chain used in initViews.
 */
class RefreshCaptchaClickListener implements View.OnClickListener {

    final ChangePhoneActivityUser activity;

    RefreshCaptchaClickListener(ChangePhoneActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.bumptech.glide.Glide.with(activity).load(activity.getCaptchaUrl())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(activity.binding.codeIcon);
    }
}
