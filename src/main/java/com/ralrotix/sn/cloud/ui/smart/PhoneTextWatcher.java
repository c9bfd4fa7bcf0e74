/*
 * Watches the mobile-number field of MoreCreditActivity, and every text change is handed to the
 * activity's formatPhone. Once the text reaches 13 characters, the digits are matched against the
 * activity's beans to set the hint. A recharge-package query and a mobile-info query then start,
 * and the field loses focus with the keyboard hidden.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ixdara.baselibrary.moudle.MoreCreditBean;

class PhoneTextWatcher implements TextWatcher {
    final MoreCreditActivity activity;

    PhoneTextWatcher(final MoreCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        activity.formatPhone(s);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // 13 characters: a complete number in its formatted form
        if (s.length() == 13) {
            String no = activity.stripNonDigits(s.toString());

            MoreCreditBean bean = activity.findBeanByPrice(no);
            if (bean == null) {
                activity.binding.tvEtHint.setText("不在通讯录中");
            } else {
                activity.binding.tvEtHint.setText(bean.getMoney());
            }

            CloudApiClient
                    .getInstance()
                    .getMobileRechargePackages(no, new RechargeQueryCallback(this));

            activity.binding.etMobile.clearFocus();

            activity.hideKeyboard();

            activity.queryMobileInfo(no);
        } else {
            // Any other length, such as a partly typed or shortened number, clears the hint and
            // marks contacts as not loaded.
            activity.binding.tvEtHint.setText("");
            activity.contactsLoaded = false;
        }
    }
}
