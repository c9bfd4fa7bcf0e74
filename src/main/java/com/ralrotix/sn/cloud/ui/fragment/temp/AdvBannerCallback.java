/*
 * Retrofit callback for TempFragment's static-ad request. For an HTTP 200 whose Result message
 * equals "SUCCESS", it loads the first ad's picture into the fragment's walmartIcon through Glide.
 * Transport failures are only logged.
 */
package com.ralrotix.sn.cloud.ui.fragment.temp;

import com.ralrotix.sn.cloud.moudle.AdvBean;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.util.Logger;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class AdvBannerCallback implements Callback<Result<List<AdvBean>>> {
    final TempFragment fragment;

    AdvBannerCallback(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Result<List<AdvBean>>> call, Response<Result<List<AdvBean>>> response) {
        // Other status codes fall through silently, leaving the icon as the layout set it.
        if (response.code() == 200) {
            Result<List<AdvBean>> result = response.body();
            if (result.getMessage().equals("SUCCESS")) {
                // Only element 0 is used. A null or empty list, or a null picture, leaves the icon
                // unchanged.
                if (result.getData() != null && !result.getData().isEmpty()
                        && result.getData().get(0).getPic() != null) {
                    // Glide is bound to the ImageView itself, so the request follows that view's
                    // lifecycle.
                    Glide.with(fragment.walmartIcon).load(result.getData().get(0).getPic()).into(fragment.walmartIcon);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<Result<List<AdvBean>>> call, Throwable t) {
        // Reached for network or conversion errors, not for non-200 HTTP replies.
        Logger.logError(t.getMessage());
    }
}
