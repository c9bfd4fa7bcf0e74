/*
 * Validates the form and submits it in one of two ways. In add-room mode it sends a bind request
 * carrying the SMS code and session id; otherwise it sends an owner certification with the
 * building, unit, floor and room ids. Both paths show a progress dialog and pass the reply to a
 * callback that reaches the activity through this listener.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.text.TextUtils;
import android.view.View;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.TextUtil;

import java.util.HashMap;

class SubmitClickListener implements View.OnClickListener {
    final AddCertificationActivity activity;

    SubmitClickListener(AddCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing room stops the submit silently; this also covers a button left enabled after a
        // reset cleared the room.
        if (activity.selectedRoom == null) return;
        if (activity.addHouseMode) {
            String code = activity.binding.etCode.getText().toString();
            // Only the code format is checked; sessionId is sent as stored and is null if no code
            // request has succeeded.
            if (!TextUtil.isSmsCode(code)) {
                activity.showMessage("验证码格式不正确");
                return;
            }
            activity.showContentDialog("请稍候", "正在努力提交数据");
            LotRetrofitLoader.getInstance().doBind(activity.getUserConfig().getCommunityId() + "",
                    activity.selectedRoom.getId() + "", code, activity.sessionId, new BindCallback(this));
        } else {
            String name = activity.binding.etName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                activity.showMessage("业主名称不能为空");
                return;
            }
            // In this mode the phone always comes from the user config, because etPhone is hidden.
            String phone = activity.getUserConfig().getMobile();
            if (!TextUtil.isPhoneNumber(phone)) {
                activity.showMessage("电话号码格式不正确，请重新输入");
                return;
            }
            // A room can be picked only after a building, unit and floor, and each reset nulls
            // every level below, so all four picks are non-null whenever selectedRoom is.
            HashMap<String, String> requestArgs = new HashMap<>();
            requestArgs.put("uid", activity.getUserConfig().getCommunityId() + "");
            requestArgs.put("imei", AppInfoHelper.getInstance().getDeviceId(activity));
            requestArgs.put("villageId", activity.getStoreName().getId() + "");
            requestArgs.put("buildingId", activity.selectedBuilding.getId() + "");
            requestArgs.put("unitId", activity.selectedUnit.getId() + "");
            requestArgs.put("floorId", activity.selectedFloor.getId() + "");
            requestArgs.put("houseId", activity.selectedRoom.getId() + "");
            requestArgs.put("ownerName", name);
            requestArgs.put("phone", phone);

            activity.showContentDialog("请稍候", "正在努力提交数据");
            LotRetrofitLoader.getInstance().uploadOwnerInfo(requestArgs, new UploadCallback(this));
        }
    }
}
