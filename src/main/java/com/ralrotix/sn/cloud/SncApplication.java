/*
 * Application subclass that, on start, registers the WeChat API, sets LoadSir's empty-state
 * callback, installs the update plugin's restart handler and starts JPush. getInstance casts the
 * base singleton, so it only works when this class is the running Application.
 */
package com.ralrotix.sn.cloud;

import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.callback.EmptyCallback;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化微信、加载状态页、应用更新与推送。
 */
public class SncApplication extends BaseApplication {

    public static SncApplication getInstance() {
        return (SncApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String wxAppId = getString(R.string.wx_app_id);
        // Passing true turns on signature checking for this API object.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .commit();
        org.lzh.framework.updatepluginlib.UpdateConfig.getConfig().setRestartHandler(new AppUpdateDelegate(this));
        JPushInterface.init(this);
    }
}
