/*
 * Handles the car list reply for InsuranceActivity. When a 200 reply carries a non-null, non-empty
 * list, the first car is saved to CarStore, the activity shows its info, and that car's uuid is
 * saved as the default.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;

import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.cloud.data.CarStore;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ixdara.baselibrary.moudle.Result;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class InsuranceCarCallback extends AuthCallback {
    final InsuranceActivity activity;

    InsuranceCarCallback(InsuranceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTokenRefreshed() {
        // After a token refresh, the cars are fetched again.
        InsuranceActivity.fetchInsuranceInfoFor(activity);
    }

    @Override
    public void onSuccess(Call call, Response response) {
        // A null, non-200 or empty reply leaves the store and screen unchanged.
        if (response != null && response.code() == 200) {
            Result result = (Result) response.body();

            if (result.getData() != null) {
                Object data = result.getData();
                if (!((Collection) data).isEmpty()) {
                    // Only element 0 is used, and any further cars are ignored.
                    CarBean car = (CarBean) ((List) result.getData()).get(0);
                    (new CarStore()).saveCar((Context) this.activity, car);
                    // The car is stored before the activity shows it, and the default uuid is
                    // saved last.
                    InsuranceActivity.showCarInfoFor(activity);
                    (new CarStore()).saveDefaultCarUuid((Context) this.activity, car.getUuid());
                }
            }
        }
    }

    /**
     * Failures are dropped with no log and no change on screen.
     */
    @Override
    public void onError(Call call, Throwable t) {
    }
}
