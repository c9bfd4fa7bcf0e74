/*
 * Keeps the running Application in a static field that is set in onCreate. getInstance returns
 * null before that, and wxApi is left for other code to assign.
 */
package com.ixdara.baselibrary;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Application基类：保存全局实例与微信API。
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    public IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
