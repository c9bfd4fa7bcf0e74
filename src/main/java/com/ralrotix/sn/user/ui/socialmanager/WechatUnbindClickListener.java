/*
 * Picks the WeChat row's action from its current label: the unbound text starts WeChat
 * authorization, and any other text asks before unbinding type 2.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import android.view.View;

class WechatUnbindClickListener implements View.OnClickListener {
    final OtherBindingActivity activity;
    WechatUnbindClickListener(OtherBindingActivity dialogActivity) {
        activity = dialogActivity;
    }

    @Override
    public void onClick(View v) {
        if(activity.binding.wechatStatus.getText().toString().equals("未绑定")){
            activity.presenter.startWechatAuth();
        }else {
            activity.showUnbindDialog("要解除与微信账号的绑定吗？", 2);
        }
    }
}
