package com.ralrotix.sn.cloud.api;

import com.google.gson.JsonObject;
import com.ixdara.baselibrary.api.BaseApi;
import com.ixdara.baselibrary.moudle.Result;
import com.ralrotix.sn.cloud.moudle.AdvBean;
import com.ralrotix.sn.cloud.moudle.PageConfig;
import com.ralrotix.sn.cloud.moudle.WeatherResult;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * 应用模块的网络请求。天气与逆地理编码服务的地址可由系统属性 sn.weather.base 指定，默认与服务器地址相同。
 */
public class CloudApiClient extends BaseApi {

    static final String WEATHER_URL = System.getProperty("sn.weather.base", BASE_URL);

    private static CloudApiClient instance = null;
    private CloudServices services;

    public static CloudApiClient getInstance() {
        if (instance == null)
            synchronized (BaseApi.class) {
                if (instance == null)
                    instance = new CloudApiClient();
            }
        return instance;
    }

    @Override
    public void createRetrofit(Retrofit retrofit) {
        this.services = retrofit.create(CloudServices.class);
    }

    public void getHomeCarouselAds(Callback<Result<List<AdvBean>>> callback) {
        if (isConnected())
            return;
        this.services.getHomeCarouselAds().enqueue(callback);
    }

    public void getHomeStaticAds(Callback<Result<List<AdvBean>>> callback) {
        if (isConnected())
            return;
        this.services.getHomeStaticAds().enqueue(callback);
    }

    public void getServices(String token, Callback<Result<List<PageConfig>>> callback) {
        if (isConnected())
            return;
        this.services.getServices("Bearer " + token).enqueue(callback);
    }

    public void getLiveWeather(String adcode, Callback<WeatherResult> callback) {
        if (isConnected())
            return;
        this.services.getWeather(WEATHER_URL + "v3/weather/weatherInfo", adcode, "base").enqueue(callback);
    }

    public void getForecastWeather(String adcode, Callback<WeatherResult> callback) {
        if (isConnected())
            return;
        this.services.getWeather(WEATHER_URL + "v3/weather/weatherInfo", adcode, "all").enqueue(callback);
    }

    /** 按经纬度查询所在地区的编码 */
    public void getAreaCode(double longitude, double latitude, Callback<JsonObject> callback) {
        if (isConnected())
            return;
        this.services.getAreaCode(WEATHER_URL + "v3/geocode/regeo", longitude + "," + latitude).enqueue(callback);
    }
}
