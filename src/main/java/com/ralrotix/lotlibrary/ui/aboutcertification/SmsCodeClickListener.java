/*
 * Requests a room-binding SMS code for the chosen room. In add-room mode the code goes to the
 * typed phone number, otherwise to the signed-in user's mobile.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.view.View;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ixdara.baselibrary.util.TextUtil;

class SmsCodeClickListener implements View.OnClickListener {
    private final AddCertificationActivity activity;

    SmsCodeClickListener(AddCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A room must be chosen first, because its id goes into the request.
        if (activity.selectedRoom == null) return;
        String phone;
        if (activity.addHouseMode) {
            phone = activity.binding.etPhone.getText().toString();
        } else {
            phone = activity.getUserConfig().getMobile();
        }
        // A badly formed number shows a message and sends nothing. No loading dialog is opened for
        // this request.
        if (!TextUtil.isPhoneNumber(phone)) {
            activity.showMessage("手机号码格式不正确");
            return;
        }
        LotRetrofitLoader.getInstance().getBindSmsCode(activity.getUserConfig().getCommunityId() + "", activity.selectedRoom.getId() + "", phone, activity.newSmsCallback());
    }
}
