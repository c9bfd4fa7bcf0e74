/*
 * Caches the price config from a successful reply in shared preferences under the key priceConfig.
 * The config is wrapped in a PriceConfigHolder with today's date as yyyy-MM-dd and stored as Gson
 * JSON. A token refresh repeats loadPriceConfig, and failures are only logged.
 */
package com.ralrotix.sn.cloud.ui.smart;

import com.google.gson.Gson;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.cloud.moudle.PriceConfig;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.Result;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

class MoreCreditPriceCallback extends AuthCallback<Result<PriceConfig>> {
    final MoreCreditActivity activity;

    MoreCreditPriceCallback(MoreCreditActivity activity) {
    super();
    this.activity = activity;
    }

    @Override
    public void onSuccess(Call<Result<PriceConfig>> call, Response<Result<PriceConfig>> response) {
        // Non-200 replies and messages other than SUCCESS leave any cached config in place.
        if (response.code() == 200) {
            Result<PriceConfig> result = response.body();

            if (result.getMessage().equals("SUCCESS")) {
                // Uses the device's default time zone, so the stamp changes at local midnight.
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                // PriceConfigHolder is an inner class of the activity, so it must be created
                // through the activity instance with activity.new.
                MoreCreditActivity.PriceConfigHolder innerClass = activity.new PriceConfigHolder();
                innerClass.setDate(date);
                innerClass.setPriceConfig(result.getData());
                Gson gson = new Gson();
                // Each success overwrites the previous cached entry.
                SharedPrefsUtil.putString(activity, "priceConfig", gson.toJson(innerClass));
            }
        }
    }

    @Override
    public void onTokenRefreshed() {
        activity.loadPriceConfig();
    }

    @Override
    public void onError(Call<Result<PriceConfig>> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
