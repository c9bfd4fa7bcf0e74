/*
 * Picks the Alipay row's action from its current label: the unbound text starts Alipay
 * authorization, and any other text asks before unbinding type 1.
 */
package com.ralrotix.sn.user.ui.socialmanager;

import android.view.View;

class AlipayUnbindClickListener implements View.OnClickListener {
    final OtherBindingActivity activity;
    AlipayUnbindClickListener(OtherBindingActivity dialogActivity) {
        activity = dialogActivity;
    }

    @Override
    public void onClick(View v) {
        if(activity.binding.alipayStatus.getText().toString().equals("未绑定")){
            activity.presenter.startAlipayAuth();
        }else {
            activity.showUnbindDialog("要解除与支付宝账号的绑定吗？", 1);
        }
    }
}
