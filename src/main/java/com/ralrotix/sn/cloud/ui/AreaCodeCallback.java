package com.ralrotix.sn.cloud.ui;

import com.google.gson.JsonObject;
import com.ixdara.baselibrary.moudle.EventBean;
import com.ixdara.baselibrary.util.Logger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 定位得到的经纬度换成地区编码后，以 EventBean code 3 发给首页查天气。
 */
class AreaCodeCallback implements Callback<JsonObject> {

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject result = response.body();
        if (response.code() == 200 && result != null && "1".equals(result.get("status").getAsString())) {
            String adcode = result.getAsJsonObject("regeocode").getAsJsonObject("addressComponent").get("adcode").getAsString();
            EventBus.getDefault().post(new EventBean().setCode(3).setMessage(adcode));
        } else {
            Logger.logError("地区编码查询失败：" + (result == null ? response.code() : result.get("info")));
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
