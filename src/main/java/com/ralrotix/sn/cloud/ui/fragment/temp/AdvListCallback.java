/*
 * Retrofit callback that refreshes the owning fragment's banner with advertisement pictures. On an
 * HTTP 200 response whose Result message is "SUCCESS" and whose data is non-null, it converts the
 * list through the fragment's extractPics and passes the result to banner.update. Failures are
 * only logged.
 */
package com.ralrotix.sn.cloud.ui.fragment.temp;

import com.ralrotix.sn.cloud.moudle.AdvBean;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class AdvListCallback implements Callback<Result<List<AdvBean>>> {

    final TempFragment fragment;

    AdvListCallback(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Result<List<AdvBean>>> call, Response<Result<List<AdvBean>>> response) {
        // Any other status code, message or null data leaves the banner as it is.
        if (response.code() == 200) {
            Result<List<AdvBean>> result = response.body();

            if (result.getMessage().equals("SUCCESS") && result.getData() != null) {
                fragment.banner.update(fragment.extractPics(result.getData()));
            }
        }
    }

    @Override
    public void onFailure(Call<Result<List<AdvBean>>> call, Throwable t) {
        Logger.logError("onFailure", t);
    }
}
