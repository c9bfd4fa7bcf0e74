/*
 * Handles one of the two weather replies a WeatherLoader starts, writing into the loader's shared
 * NotificationBean. requestType 1 fills the live conditions, and any other value fills the
 * forecast and today's date line. Both callbacks share the loader's firstResponseSeen flag, so the
 * listener fires only when the second good reply arrives.
 */
package com.ralrotix.sn.cloud.data;

import com.ralrotix.sn.cloud.moudle.WeatherResult;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.WeekdayLabel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class WeatherCallback implements Callback<WeatherResult> {

    final int requestType;
    final WeatherLoader owner;

    WeatherCallback(WeatherLoader owner, int requestType) {
        this.owner = owner;
        this.requestType = requestType;
    }

    @Override
    public void onResponse(Call<WeatherResult> call, Response<WeatherResult> response) {
        // Only HTTP 200 bodies with status "1" and infocode "10000" count; other replies are
        // dropped or only logged, and they never reach the listener.
        if (response.code() == 200) {
            WeatherResult result = response.body();
            if (result.getStatus().equals("1") && result.getInfocode().equals("10000")) {

                if (requestType == 1) {
                    // Only the first live entry in the reply is read.
                    WeatherResult.LivesBean livesBean = result.getLives().get(0);
                    owner.notification.setCity(livesBean.getCity());
                    owner.notification.setHumidity("湿度 " + livesBean.getHumidity() + "%");
                    owner.notification.setWeather(livesBean.getWeather());
                    owner.notification.setTemperature(livesBean.getTemperature() + "℃");
                } else {
                    WeatherResult.ForecastsBean forecasts = result.getForecasts().get(0);
                    WeatherResult.ForecastsBean.CastsBean cast = forecasts.getCasts().get(0);
                    // Night temperature comes first, so night 12 and day 20 give "12/20℃"; only
                    // the first day of the first forecast is used.
                    String temperatures = cast.getNighttemp() + "/" + cast.getDaytemp() + "℃";
                    owner.notification.setCast(temperatures);

                    // The date line uses the device clock: month and day in MM月dd日 form, a space,
                    // then the weekday label from WeekdayLabel.
                    Date date = new Date();
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                    String monthDay = format.format(date);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(calendar.getTime());
                    String chineseWeek = new WeekdayLabel(calendar).toString();
                    owner.notification.setDate(monthDay + " " + chineseWeek);
                }

                // 两个请求都返回后才回调
                if (owner.firstResponseSeen) {
                    owner.listener.onSuccess(owner.notification);
                } else {
                    owner.firstResponseSeen = true;
                }

            }else{
                Logger.logError("天气预报数据查询失败："+result.getInfo());
            }
        }
    }


    @Override
    public void onFailure(Call<WeatherResult> call, Throwable t) {
        // Network failures are only logged and leave the flag untouched.
        Logger.logError(t.getMessage());
    }
}
