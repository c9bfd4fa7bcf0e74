/*
 * Base for API classes. Each instance builds its own Retrofit with the shared base URL, a Gson
 * converter and main-thread callbacks, and hands it to the subclass's createRetrofit to create its
 * service interfaces. A separate token service, created on first use, serves AuthCallback's
 * refresh requests. isOffline lets callers skip a request when there is no network.
 */
package com.ixdara.baselibrary.api;

import android.os.Handler;
import android.os.Looper;

import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.moudle.RefreshTokenMoudle;
import com.ixdara.baselibrary.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 网络请求基类：创建 Retrofit 并交给子类生成接口。
 * 服务器地址默认为 http://api.example:8081/，可由系统属性 sn.api.base 指定。
 */
public abstract class BaseApi {

    /**
     * Read once when the class loads. Retrofit requires a base URL that ends with '/', so a value
     * given through the property must end with one.
     */
    public static final String BASE_URL = System.getProperty("sn.api.base", "http://api.example:8081/");

    private static TokenService tokenService;

    public BaseApi() {
        // Runs during BaseApi's constructor, before the subclass's field initializers and
        // constructor body.
        createRetrofit(newRetrofit());
    }

    private static Retrofit newRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new MainThreadExecutor())
                .build();
    }

    /** 回调在主线程执行，与 Retrofit 在 Android 上的默认做法相同（在其他虚拟机上它会用网络线程） */
    static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            // Posting to the main looper runs every callback of a Retrofit built by newRetrofit,
            // including AuthCallback's, on the UI thread.
            handler.post(runnable);
        }
    }

    /** 用刷新令牌换取新的访问令牌（AuthCallback 收到 401 时调用） */
    static synchronized void refreshToken(String refreshToken, Callback<RefreshTokenMoudle> callback) {
        // Created on first use and then reused; the method is synchronized, so concurrent
        // refreshes create only one.
        if (tokenService == null) {
            tokenService = newRetrofit().create(TokenService.class);
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("grant_type", "refresh_token");
        fields.put("refresh_token", refreshToken);
        // Asynchronous: the two form fields go to oauth/token with a fixed Authorization header,
        // and the result reaches callback on the main thread.
        tokenService.refreshToken("Basic c25fY2xvdWQ6c25fY2xvdWRfc2VjcmV0", fields).enqueue(callback);
    }

    interface TokenService {
        @FormUrlEncoded
        @POST("oauth/token")
        Call<RefreshTokenMoudle> refreshToken(@Header("Authorization") String authorization, @FieldMap Map<String, String> fields);
    }

    public abstract void createRetrofit(Retrofit retrofit);

    /**
     * 调用方写作 {@code if (isOffline()) return;}：返回 true 表示没有可用网络，请求不发出。
     */
    public boolean isOffline() {
        // Depends on BaseApplication.getInstance, so it needs Application.onCreate to have run.
        return !NetworkUtil.isNetworkConnected(BaseApplication.getInstance());
    }
}
