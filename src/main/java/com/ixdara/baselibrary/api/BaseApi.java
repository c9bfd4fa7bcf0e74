package com.ixdara.baselibrary.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixdara.baselibrary.BaseApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求基类：创建 Retrofit 并交给子类生成接口。
 * 服务器地址默认为 http://api.example:8081/，可由系统属性 sn.api.base 指定。
 */
public abstract class BaseApi {

    public static final String BASE_URL = System.getProperty("sn.api.base", "http://api.example:8081/");

    public BaseApi() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        createRetrofit(retrofit);
    }

    public abstract void createRetrofit(Retrofit retrofit);

    /**
     * 调用方写作 {@code if (isConnected()) return;}：返回 true 表示没有可用网络，请求不发出。
     */
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
