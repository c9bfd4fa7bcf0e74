package com.ralrotix.sn.cloud.ui.fragment.temp;

import com.ralrotix.sn.cloud.moudle.AdvBean;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.util.Logger;

import com.bumptech.glide.Glide;

import e.b_2;
import e.d_2;
import e.u;

import java.util.List;

/**
 * Only the first static ad is used. Any non-200 response, a non-"SUCCESS" message, an empty list
 * or a null picture leaves walmartIcon unchanged.
 */
class AdvBannerCallback implements d_2<Result<List<AdvBean>>> {
    final TempFragment fragment;

    AdvBannerCallback(TempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(b_2<Result<List<AdvBean>>> call, u<Result<List<AdvBean>>> response) {
        if (response.a() == 200) {
            Result<List<AdvBean>> result = response.b();
            if (result.getMessage().equals("SUCCESS")) {
                // Checked in this order so an empty list or null data is never indexed.
                if (result.getData() != null && !result.getData().isEmpty()
                        && result.getData().get(0).getPic() != null) {
                    Glide.a(fragment.walmartIcon).a(result.getData().get(0).getPic()).a(fragment.walmartIcon);
                }
            }
        }
    }

    @Override
    public void onFailure(b_2<Result<List<AdvBean>>> call, Throwable t) {
        // Failures are only logged, and the icon keeps its current image.
        Logger.logError(t.getMessage());
    }
}
