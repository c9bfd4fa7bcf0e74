/*
 * Handles the reply to deleting one car from the CarsActivity list. A 200 reply whose message is
 * "SUCCESS" removes the row at position from both the activity's list and its adapter. If that row
 * was the selected one, the stored car, the adapter selection and the activity's selected car are
 * all reset. Any other message shows the server error in a dialog, and a transport failure shows a
 * try-later message. A token refresh sends the delete again with the same car and positions.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;

import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.cloud.data.CarStore;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

public final class CarDeleteCallback extends AuthCallback<Result<Object>> {
    final CarsActivity activity;
    final int position;
    final int selectedPosition;
    final CarBean car;

    @Override
    public void onSuccess(Call<Result<Object>> call, Response<Result<Object>> response) {
        if (response != null && response.code() == 200) {
            Result<Object> result = response.body();
            if ("SUCCESS".equals(result.getMessage())) {
                CarsActivity.getCarList(this.activity).remove(this.position);
                // The list entry is already gone here, so size() is the new count. With 5 cars and
                // position 1, the range change below covers rows 1 to 3, the three that moved up.
                CarsActivity.getRecyclerViewOf(this.activity).getAdapter().notifyItemRemoved(this.position);
                // the rows below moved up one: bound again, their listeners get their new positions
                CarsActivity.getRecyclerViewOf(this.activity).getAdapter().notifyItemRangeChanged(this.position, CarsActivity.getCarList(this.activity).size() - this.position);
                // the deleted car was the selected one
                if (this.position == this.selectedPosition) {
                    (new CarStore()).clear((Context) this.activity);
                    ((CarAdapter) CarsActivity.getRecyclerViewOf(this.activity).getAdapter()).setSelectedPosition(-1);
                    CarsActivity.setSelectedCar(this.activity, null);
                }

                this.activity.showMessage("删除成功！");
            } else {
                this.activity.showAlertDialog(result.getError());
            }
        }

    }

    @Override
    public void onError(Call<Result<Object>> call, Throwable t) {
        this.activity.showMessage("删除失败，请稍候再试");
    }

    @Override
    public void onTokenRefreshed() {
        CarsActivity.sendCarRequestFor(this.activity, this.car, this.position, this.selectedPosition);
    }

    CarDeleteCallback(CarsActivity activity, int position, int selectedPosition, CarBean car) {
        super();
        this.activity = activity;
        this.position = position;
        this.selectedPosition = selectedPosition;
        this.car = car;
    }
}
