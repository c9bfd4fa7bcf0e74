package com.ralrotix.sn.cloud.api;

import com.google.gson.JsonObject;
import com.ixdara.baselibrary.moudle.Result;
import com.ralrotix.sn.cloud.moudle.AdvBean;
import com.ralrotix.sn.cloud.moudle.PageConfig;
import com.ralrotix.sn.cloud.moudle.WeatherResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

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
}
