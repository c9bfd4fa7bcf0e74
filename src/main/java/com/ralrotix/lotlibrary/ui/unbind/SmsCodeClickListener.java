/*
 * Requests an SMS code when the get-code button is pressed. It picks the bind or unbind endpoint
 * by bindInfo.isUnbind() and hands the reply to a new SmsCodeCallback, which enables the button
 * again.
 */
package com.ralrotix.lotlibrary.ui.unbind;

import android.view.View;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;

class SmsCodeClickListener implements View.OnClickListener {
    final UnBindActivity activity;

    SmsCodeClickListener(UnBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String houseId = "";
        // The house id comes from familyData when the screen was opened with one, otherwise from
        // bindInfo.getHid().
        if(activity.familyData==null){
            houseId = "" + activity.bindInfo.getHid();
        }else{
            houseId = "" + activity.familyData.getHid();
        }
        String phone = activity.getUserConfig().getMobile();
        if (activity.bindInfo.isUnbind()) {
            LotRetrofitLoader.getInstance().getBindSmsCode("" + activity.getUserConfig().getCommunityId(), houseId, phone, activity.createCallback());
        } else {
            LotRetrofitLoader.getInstance().getUnbindSmsCode("" + activity.getUserConfig().getCommunityId(), houseId, phone, activity.createCallback());
        }
        activity.binding.btnGetCode.setEnabled(false);
    }
}
