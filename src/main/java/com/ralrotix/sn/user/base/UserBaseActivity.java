package com.ralrotix.sn.user.base;

import com.ixdara.baselibrary.api.BaseApi;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.util.AppInfoHelper;

public abstract class UserBaseActivity extends BaseActivity {
    /**
     * Builds the captcha image URL, whose deviceId query holds this device's id.
     */
    public String getCaptchaUrl() {
        return BaseApi.BASE_URL + "code/image?deviceId=" + AppInfoHelper.getInstance().getDeviceId(this);
    }
}
