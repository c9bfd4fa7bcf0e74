/*
 * Wraps the Retrofit CloudServices interface in a lazily created singleton. Each public method
 * starts one asynchronous call and hands the reply to the caller's callback. Every method checks
 * isOffline first and, when it is true, returns without invoking the callback, so neither
 * onResponse nor onFailure fires. Authenticated calls send the token as "Bearer " plus token,
 * while the weather, geocoding and recharge-package calls pass a full URL built from WEATHER_URL
 * or RECHARGE_URL. services is set only in createRetrofit, so that method must run before any
 * request.
 */
package com.ralrotix.sn.cloud.api;

import com.google.gson.JsonObject;
import com.ixdara.baselibrary.api.BaseApi;
import com.ixdara.baselibrary.moudle.Result;
import com.ralrotix.sn.cloud.moudle.AdvBean;
import com.ralrotix.sn.cloud.moudle.PageConfig;
import com.ralrotix.sn.cloud.moudle.WeatherResult;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ralrotix.sn.cloud.moudle.FinanceDataBean;
import com.ralrotix.sn.cloud.moudle.InsuranceConfigBean;
import com.ralrotix.sn.cloud.moudle.MobileRecharge;
import com.ralrotix.sn.cloud.moudle.MobileRechargeHistoryBean;
import com.ralrotix.sn.cloud.moudle.PriceConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 应用模块的网络请求。天气与逆地理编码服务的地址可由系统属性 sn.weather.base 指定，默认与服务器地址相同。
 */
public class CloudApiClient extends BaseApi {

    /**
     * The property is read once when the class loads, so setting it later has no effect. The
     * appended paths have no leading slash, so the base must end in one: a base ending in /
     * followed by v3/weather/weatherInfo gives the full path.
     */
    static final String WEATHER_URL = System.getProperty("sn.weather.base", BASE_URL);
    /** 话费充值套餐查询接口的地址，可由系统属性 sn.recharge.base 指定，默认与服务器地址相同 */
    static final String RECHARGE_URL = System.getProperty("sn.recharge.base", BASE_URL);

    private static CloudApiClient instance = null;
    private CloudServices services;

    public static CloudApiClient getInstance() {
        // Double-checked creation: the outer test skips locking after the first call, and the
        // inner test stops two threads that both saw null from each building a client.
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
        // When offline the callback is never called, so a caller that hides a loading dialog
        // inside its callback gets no signal.
        if (isOffline())
            return;
        this.services.getHomeCarouselAds().enqueue(callback);
    }

    public void getHomeStaticAds(Callback<Result<List<AdvBean>>> callback) {
        if (isOffline())
            return;
        this.services.getHomeStaticAds().enqueue(callback);
    }

    public void getServices(String token, Callback<Result<List<PageConfig>>> callback) {
        if (isOffline())
            return;
        this.services.getServices("Bearer " + token).enqueue(callback);
    }

    public void getLiveWeather(String adcode, Callback<WeatherResult> callback) {
        if (isOffline())
            return;
        // Uses the same endpoint as getForecastWeather; the only difference is the third argument,
        // which is base here and all there.
        this.services.getWeather(WEATHER_URL + "v3/weather/weatherInfo", adcode, "base").enqueue(callback);
    }

    public void getForecastWeather(String adcode, Callback<WeatherResult> callback) {
        if (isOffline())
            return;
        this.services.getWeather(WEATHER_URL + "v3/weather/weatherInfo", adcode, "all").enqueue(callback);
    }

    /** 按经纬度查询所在地区的编码 */
    public void getAreaCode(double longitude, double latitude, Callback<JsonObject> callback) {
        if (isOffline())
            return;
        // Joins the coordinates longitude first: longitude 116.4 and latitude 39.9 give
        // "116.4,39.9".
        this.services.getAreaCode(WEATHER_URL + "v3/geocode/regeo", longitude + "," + latitude).enqueue(callback);
    }

    public void getBestPayUri(String token, Callback<Result<String>> callback) {
        if (isOffline())
            return;
        this.services.getBestPayUri("Bearer " + token).enqueue(callback);
    }

    public void getPriceConfig(String token, Callback<Result<PriceConfig>> callback) {
        if (isOffline())
            return;
        this.services.getPriceConfig("Bearer " + token).enqueue(callback);
    }

    public void getMobileRechargePackages(String mobile, Callback<MobileRecharge> callback) {
        if (isOffline())
            return;
        // Sends only the mobile number to RECHARGE_URL; unlike rechargePhone and
        // getRechargeHistory, it carries no token.
        this.services.getMobileRechargePackages(RECHARGE_URL + "mobilerecharge/query", mobile).enqueue(callback);
    }

    public void rechargePhone(String token, String amount, String mobile, Callback<Result> callback) {
        if (isOffline())
            return;
        this.services.rechargePhone("Bearer " + token, amount, mobile).enqueue(callback);
    }

    public void getRechargeHistory(String token, String page, Callback<Result<MobileRechargeHistoryBean>> callback) {
        if (isOffline())
            return;
        // page is a String here, while getFinancePage and searchFinance take an int.
        this.services.getRechargeHistory("Bearer " + token, page).enqueue(callback);
    }

    public void getTopFinance(String token, Callback<FinanceDataBean> callback) {
        if (isOffline())
            return;
        this.services.getTopFinance("Bearer " + token).enqueue(callback);
    }

    public void searchFinance(int page, double latitude, double longitude, String token, Callback<FinanceDataBean> callback) {
        if (isOffline())
            return;
        // Takes latitude before longitude and passes them on in that order, the opposite of the
        // longitude-first string in getAreaCode.
        this.services.searchFinance("Bearer " + token, page, latitude, longitude).enqueue(callback);
    }

    public void getFinancePage(int page, String token, Callback<FinanceDataBean> callback) {
        if (isOffline())
            return;
        this.services.getFinancePage("Bearer " + token, page).enqueue(callback);
    }

    /** 不关心结果 */
    public void addFinancePopularity(String uuid, String token) {
        if (isOffline())
            return;
        // Both callback methods are empty, so the reply and any failure are dropped without
        // notice.
        this.services.addFinancePopularity("Bearer " + token, uuid).enqueue(new Callback<Result<Object>>() {
            @Override
            public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
            }

            @Override
            public void onFailure(Call<Result<Object>> call, Throwable t) {
            }
        });
    }

    public void getInsuranceConfigs(String token, Callback<Result<List<InsuranceConfigBean>>> callback) {
        if (isOffline())
            return;
        this.services.getInsuranceConfigs("Bearer " + token).enqueue(callback);
    }

    public void getCars(String token, Callback<Result<List<CarBean>>> callback) {
        if (isOffline())
            return;
        this.services.getCars("Bearer " + token).enqueue(callback);
    }

    public void addCar(String token, CarBean car, Callback<Result<Object>> callback) {
        if (isOffline())
            return;
        // addCar and updateCar send the whole CarBean; deleteCar needs only the uuid.
        this.services.addCar("Bearer " + token, car).enqueue(callback);
    }

    public void updateCar(String token, CarBean car, Callback<Result<Object>> callback) {
        if (isOffline())
            return;
        this.services.updateCar("Bearer " + token, car).enqueue(callback);
    }

    public void deleteCar(String uuid, String token, Callback<Result<Object>> callback) {
        if (isOffline())
            return;
        // Parameters are uuid then token, the reverse of the token-first order in the other
        // methods; both are Strings, so swapping them still compiles.
        this.services.deleteCar("Bearer " + token, uuid).enqueue(callback);
    }
}
