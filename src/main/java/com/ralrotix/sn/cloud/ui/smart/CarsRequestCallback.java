/*
 * Receives the car-list reply for CarsActivity. Only an HTTP 200 whose data is a non-empty
 * collection replaces the activity's list in place and tells the recycler's adapter to rebind. A
 * missing or empty list leaves the shown cars untouched. After a token refresh it calls initData
 * again, and failures are only logged.
 */
package com.ralrotix.sn.cloud.ui.smart;

import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import java.util.Collection;
import java.util.List;

public final class CarsRequestCallback extends AuthCallback {
    final CarsActivity carsActivity;

    @Override
    public void onSuccess(retrofit2.Call call, retrofit2.Response response) {
        if (response != null) {
            if (response.code() == 200) {
                Result body = (Result)response.body();
                if (body.getData() != null) {
                    Object data = body.getData();
                    if (!((Collection)data).isEmpty()) {
                        CarsActivity.getCarList(this.carsActivity).clear();
                        List carList = CarsActivity.getCarList(this.carsActivity);
                        carList.addAll((Collection)body.getData());
                        CarsActivity.getRecyclerViewOf(this.carsActivity).getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onTokenRefreshed() {
        this.carsActivity.initData();
    }

    @Override
    public void onError(retrofit2.Call call, Throwable throwable) {
        Logger.logException("", throwable);
    }

    CarsRequestCallback(CarsActivity carsActivity) {

        this.carsActivity = carsActivity;
    }
}
