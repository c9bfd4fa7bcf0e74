package com.ralrotix.sn.cloud.wxapi;

import com.ixdara.baselibrary.moudle.EventBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's pay results (the SDK delivers them to this class by name) and reposts them on
 * the default EventBus as EventBean code 4 with the BaseResp as data, which the phone top-up
 * screen waits for. The intent handling is WXEntryActivity's.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventBean().setCode(4).setData(resp));
        }
        finish();
    }
}
