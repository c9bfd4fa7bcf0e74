/*
 * Fetches live and forecast weather for one area code as soon as it is constructed, and hands a
 * single combined NotificationBean to the listener once both replies succeed.
 */
package com.ralrotix.sn.cloud.data;

import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ralrotix.sn.cloud.moudle.NotificationBean;
import com.ralrotix.sn.cloud.moudle.WeatherResult;

import retrofit2.Callback;

public class WeatherLoader {

    public interface OnNotificationListener {
        void onSuccess(NotificationBean notificationBean);
    }

    /**
     * Shared with both WeatherCallback instances, which fill notification and flip
     * firstResponseSeen; nothing here resets the flag.
     */
    NotificationBean notification = new NotificationBean();
    OnNotificationListener listener;
    boolean firstResponseSeen = false;

    public WeatherLoader(String adcode, OnNotificationListener listener) {
        this.listener = listener;
        CloudApiClient.getInstance().getLiveWeather(adcode, createCallback(1));
        CloudApiClient.getInstance().getForecastWeather(adcode, createCallback(2));
    }

    public Callback<WeatherResult> createCallback(int requestType) {
        return new WeatherCallback(this, requestType);
    }
}
