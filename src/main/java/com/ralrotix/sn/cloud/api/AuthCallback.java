/*
 * Overrides the base callback's refresh-failure hook: it posts an "exit" string event and an
 * EventBean with code 1, then opens the login screen.
 */
package com.ralrotix.sn.cloud.api;

import android.content.Context;
import android.content.Intent;

import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.moudle.EventBean;
import com.ralrotix.sn.user.ui.LoginActivityUser;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用模块的请求回调：刷新令牌失效时关闭所有页面并打开登录页。
 */
public abstract class AuthCallback<T> extends com.ixdara.baselibrary.api.AuthCallback<T> {

    public AuthCallback() {
    }

    @Override
    public void onRefreshUnauthorized() {
        EventBus.getDefault().post("exit");
        EventBus.getDefault().post(new EventBean().setCode(1));
        Context context = BaseApplication.getInstance().getApplicationContext();
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed for
        // startActivity to succeed.
        context.startActivity(new Intent(context, LoginActivityUser.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
