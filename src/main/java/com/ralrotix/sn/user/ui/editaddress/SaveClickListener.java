/*
 * Validates the edit address form before saving. It needs an address, a non-empty receiver, a
 * phone number that TextUtil.isPhoneNumber accepts, and a non-empty detail address. The first
 * check that fails shows a message and stops. It then copies the fields into the address and sends
 * it as an update or an add, depending on isEdit.
 */
package com.ralrotix.sn.user.ui.editaddress;

import android.text.TextUtils;
import android.view.View;

import com.ixdara.baselibrary.util.TextUtil;

class SaveClickListener implements View.OnClickListener {

    final EditAddressActivityUser activity;

    SaveClickListener(EditAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // A null address means no area was picked and none was passed in.
        if (activity.address == null) {
            activity.showMessage("请完善相关信息");
            return;
        }

        String reciever = activity.binding.receiverEdit.getText().toString();
        String phoneNumber = activity.binding.phoneEdit.getText().toString();
        String detailAddress = activity.binding.addressEdit.getText().toString();

        if (TextUtils.isEmpty(reciever)) {
            activity.showMessage("姓名不能为空");
            return;
        }

        if (!TextUtil.isPhoneNumber(phoneNumber)) {
            activity.showMessage("电话号码不正确");
            return;
        }

        if (TextUtils.isEmpty(detailAddress)) {
            activity.showMessage("请输入详细地址");
            return;
        }

        activity.address.setReciver(reciever);
        activity.address.setTelephone(phoneNumber);
        activity.address.setAddress(detailAddress);

        // The full address joins province, city, county and detail, e.g. "A" + "B" + "C" + "12 D"
        // gives "ABC12 D".
        activity.address.setFullAddress(activity.address.getProvince() + activity.address.getCity() +
                activity.address.getCounty() + detailAddress);
        if (activity.isEdit) activity.updateAddress();
        else {
            activity.addAddress();
        }

    }

}
