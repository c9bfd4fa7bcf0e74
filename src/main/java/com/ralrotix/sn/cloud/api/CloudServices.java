/*
 * Declares the app's HTTP calls as a Retrofit interface, so Retrofit generates the implementation
 * and each method only describes a request: method, path, headers, query or form fields and body.
 * Most paths are relative and resolve against the base URL of the Retrofit instance that creates
 * this interface. The methods taking an @Url argument send to whatever full address the caller
 * passes. Replies are converted into the declared types, mostly Result wrappers around beans.
 */
package com.ralrotix.sn.cloud.api;

import com.google.gson.JsonObject;
import com.ixdara.baselibrary.moudle.Result;
import com.ralrotix.sn.cloud.moudle.AdvBean;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ralrotix.sn.cloud.moudle.FinanceDataBean;
import com.ralrotix.sn.cloud.moudle.InsuranceConfigBean;
import com.ralrotix.sn.cloud.moudle.MobileRecharge;
import com.ralrotix.sn.cloud.moudle.MobileRechargeHistoryBean;
import com.ralrotix.sn.cloud.moudle.PriceConfig;
import com.ralrotix.sn.cloud.moudle.PageConfig;
import com.ralrotix.sn.cloud.moudle.WeatherResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * No method here performs I/O: each returns a Call that sends only when execute or enqueue is
 * invoked, and a Call can run once, so a retry needs clone. The token goes into the Authorization
 * header exactly as given, with no prefix added here.
 */
public interface CloudServices {
    // 首页轮播广告
    @GET("advertisement/carousel")
    Call<Result<List<AdvBean>>> getHomeCarouselAds();

    // 首页静态广告
    @GET("advertisement/static")
    Call<Result<List<AdvBean>>> getHomeStaticAds();

    // 各页面的服务配置
    @GET("pageConfig/services")
    Call<Result<List<PageConfig>>> getServices(@Header("Authorization") String token);

    // 天气：extensions 为 base 时返回实况，all 时返回预报
    @GET
    Call<WeatherResult> getWeather(@Url String url, @Query("city") String adcode, @Query("extensions") String extensions);

    // 逆地理编码：location 为"经度,纬度"，返回所在地区的编码
    @GET
    Call<JsonObject> getAreaCode(@Url String url, @Query("location") String location);

    // 翼支付页面地址（后接用户手机号）
    @GET("bestPay/uri")
    Call<Result<String>> getBestPayUri(@Header("Authorization") String token);

    // 话费充值允许的面额
    @GET("mobileRecharge/priceConfig")
    Call<Result<PriceConfig>> getPriceConfig(@Header("Authorization") String token);

    // 号码可充值的套餐（话费充值接口）
    @GET
    Call<MobileRecharge> getMobileRechargePackages(@Url String url, @Query("mobile") String mobile);

    // 下单充值话费，返回订单号
    @FormUrlEncoded
    @POST("mobileRecharge/recharge")
    Call<Result> rechargePhone(@Header("Authorization") String token, @Field("amount") String amount, @Field("mobile") String mobile);

    // 充值记录，按页
    @GET("mobileRecharge/history")
    Call<Result<MobileRechargeHistoryBean>> getRechargeHistory(@Header("Authorization") String token, @Query("page") String page);

    // 智慧金融：推荐的机构
    @GET("finance/top")
    Call<FinanceDataBean> getTopFinance(@Header("Authorization") String token);

    // 智慧金融：附近的机构，带距离
    @GET("finance/search")
    Call<FinanceDataBean> searchFinance(@Header("Authorization") String token, @Query("page") int page, @Query("latitude") double latitude, @Query("longitude") double longitude);

    // 智慧金融：全部机构，按页
    @GET("finance/page")
    Call<FinanceDataBean> getFinancePage(@Header("Authorization") String token, @Query("page") int page);

    // 机构的关注数加一
    @PUT("finance/popularity/{uuid}")
    Call<Result<Object>> addFinancePopularity(@Header("Authorization") String token, @Path("uuid") String uuid);

    // 车险的配置：车辆种类、号牌种类、号牌颜色
    @GET("insurance/configs")
    Call<Result<List<InsuranceConfigBean>>> getInsuranceConfigs(@Header("Authorization") String token);

    // 用户的车辆
    @GET("car")
    Call<Result<List<CarBean>>> getCars(@Header("Authorization") String token);

    /**
     * The whole CarBean becomes the request body through the Retrofit converter; the reply's data
     * part is typed only as Object.
     */
    @POST("car")
    Call<Result<Object>> addCar(@Header("Authorization") String token, @Body CarBean car);

    /**
     * Same path as addCar; only the PUT method marks it as an update, and the URL carries no id.
     */
    @PUT("car")
    Call<Result<Object>> updateCar(@Header("Authorization") String token, @Body CarBean car);

    /**
     * The uuid is URL-encoded into the path; a null uuid makes Retrofit throw instead of sending a
     * request.
     */
    @DELETE("car/{uuid}")
    Call<Result<Object>> deleteCar(@Header("Authorization") String token, @Path("uuid") String uuid);
}
