package com.ralrotix.sn.user.base;

import com.ixdara.baselibrary.api.BaseApi;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.util.AppInfoHelper;

public abstract class UserBaseActivity extends BaseActivity {
    /**
     * Builds an image URL whose deviceId query holds this device's id.
     */
    public String getStoreName() {
        return BaseApi.BASE_URL + "code/image?deviceId=" + AppInfoHelper.getInstance().getDeviceId(this);
    }
}
