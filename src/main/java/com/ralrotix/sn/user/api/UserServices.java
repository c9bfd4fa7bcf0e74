/*
 * Declares the user module's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns a Call that the caller runs and that yields the reply
 * parsed as Result, a typed Result or another body type. Calls made for a signed-in user take the
 * access token as a per-call Authorization header. Input goes in as form fields, as a caller-built
 * RequestBody (sent as JSON where @Headers says so) or as path segments. Methods with @Url take a
 * URL that the caller builds in full, including any number or id, in place of a fixed relative
 * path.
 */
package com.ralrotix.sn.user.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.ralrotix.sn.user.module.AliPayInfo;
import com.ralrotix.sn.user.module.SocialBind;
import com.ixdara.baselibrary.moudle.RefreshTokenMoudle;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.StoreTypeBean;
import com.ixdara.baselibrary.moudle.VersionBean;
import com.ixdara.baselibrary.moudle.WXPayResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

public interface UserServices {
    // 注册用户
    @FormUrlEncoded
    @POST("user/registerUser")
    Call<Result> regster(@FieldMap Map<String, String> fields);

    //   获取验证码
    @GET
    Call<Result> getMsgCode(@Url String number);

    //    修改密码
    @FormUrlEncoded
    @PUT("user/forgotPassword")
    Call<Result> restPassword(@FieldMap Map<String, String> fields);


    //登录用和密码
    @FormUrlEncoded
    @POST("login/in")
    Call<Result> login(@Field("username") String username, @Field("password") String password, @Field("deviceId") String deviceId);


    /*  通过手机号登录 */
    @FormUrlEncoded
    @POST("login/mobile")
    Call<Result> loginByMobile(@Field("mobile") String mobile, @Field("smsCode") String smsCode, @Field("deviceId") String deviceId);

    //微信登录
    @GET()
    Call<Result> loginByWechart(@Url String wechart);


    //支付宝登录
    @GET
    Call<Result> loginByAlipay(@Url String alipay);

    //更新 token  Content-Type: application/x-www-form-urlencoded
    @FormUrlEncoded
    @POST("oauth/token")
    Call<RefreshTokenMoudle> refreshToken(@Header("Authorization") String accessToken, @FieldMap Map<String, String> fields);


    /**
     * Takes no token and no input, and the last path segment is fixed in the annotation. The reply
     * is typed, so the converter builds the VersionBean inside Result.
     */
    @GET("appVersion/findLatestVersion/0")
    Call<Result<VersionBean>> queryVersion();

    /*  用户信息相关的Api */

    @GET("user/findUserMessage")
    Call<Result> queryUserInfo(@Header("Authorization") String accessToken);

    /**
     * Like queryVersion, the reply is typed, here as a list of StoreTypeBean inside Result, but
     * this call needs the access token.
     */
    @GET("businessesType/findBusinessesType")
    Call<Result<List<StoreTypeBean>>> queryStoreType(@Header("Authorization") String accessToken);

    //更新用户信息
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("user/updateUserMessage")
    Call<Result> updateUserInfo(@Header("Authorization") String accessToken, @Body RequestBody body);

    //    更改密码
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("user/changePassword")
    Call<Result> updatePassword(@Header("Authorization") String accessToken, @Body RequestBody body);

    //    申请店铺
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("businesses/addBusinesses")
    Call<Result> addBusiness(@Header("Authorization") String accessToken, @Body RequestBody body);

    //  获取地址列表
    @GET("address")
    Call<Result> getAddress(@Header("Authorization") String accessToken);

    //  删除地址
    @DELETE
    Call<Result> deleteAddress(@Header("Authorization") String accessToken, @Url String addressId);

    //  更新地址
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("address/redact")
    Call<Result> updateAddress(@Header("Authorization") String accessToken, @Body RequestBody body);

    //  添加地址
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("address")
    Call<Result> addAddress(@Header("Authorization") String accessToken, @Body RequestBody body);

    //  设置默认地址
    @PUT
    Call<Result> setDefaultAddress(@Header("Authorization") String accessToken, @Url String addressId);

    //    提交认证信息
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("vipRealInfo/submitRealInfo")
    Call<Result> authentication(@Header("Authorization") String accessToken, @Body RequestBody body);

    //    更改手机号
    @FormUrlEncoded
    @PUT("user/alterTelephone")
    Call<Result> changePhone(@Header("Authorization") String accessToken, @FieldMap Map<String, String> fields);

    //    获取支付宝登录 info
    @GET("ali/login/info")
    Call<Object> getAlipaySign();


    /*   余额相关  */

    //   提现
    @POST("orderBalance/withdrawal")
    Call<Result> withdrawal(@Header("Authorization") String accessToken, @Body RequestBody body);

    //   查询第三方账号绑定状态
    @GET("user/social")
    Call<Result<SocialBind>> querySocial(@Header("Authorization") String accessToken);

    //绑定设备
    @POST("user/binding/{deviceId}")
    Call<Result> bindSocial(@Header("Authorization") String accessToken, @Path("deviceId") String deviceId);

    //解除第三方账号绑定
    @DELETE("user/social/{socialType}")
    Call<Result> unbindSocial(@Header("Authorization") String accessToken, @Path("socialType") String socialType);

    /**
     * Shares the user/social/{...} path template with unbindSocial, and only the HTTP method tells
     * them apart: GET here, DELETE there. The provider id fills the segment and is URL-encoded by
     * Retrofit.
     */
    @GET("user/social/{providerId}")
    Call<Result<AliPayInfo>> queryAliPayInfo(@Header("Authorization") String accessToken, @Path("providerId") String providerId);

    /*  订单相关的接口 */

    //调用支付
    @POST("AliPay/appPay/{uuid}/app")
    Call<Result> testPay(@Path("uuid") String orderId, @Header("Authorization") String accessToken);

    //微信支付
    @POST("wx/sm/pay/{uuid}/APP")
    Call<Result<WXPayResult>> testPaywx(@Path("uuid") String orderId, @Header("Authorization") String accessToken);


    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    @Multipart
    @POST("uploadFtp")
    Call<Result> upload(@Header("Authorization") String accessToken, @Part MultipartBody.Part multipartBody);
}
