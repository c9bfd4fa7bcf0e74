/*
 * Handles one page of the maintenance list request. It first closes the loading dialog. On result
 * code 300 it shows the server message. On code 200 it stores the returned bean on the activity,
 * replaces the rows for page 1 or appends them for later pages, and then refreshes the adapter.
 */
package com.ralrotix.lotlibrary.ui.advice;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ralrotix.lotlibrary.module.MaintenanceBean;
import com.ixdara.baselibrary.util.Logger;

class MaintenanceResponseCallback implements retrofit2.Callback<LotResult<MaintenanceBean>> {

    final MaintenanceActivity activity;
    final int pageNumber;

    MaintenanceResponseCallback(MaintenanceActivity activity, int pageNumber) {
        this.activity = activity;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onResponse(retrofit2.Call<LotResult<MaintenanceBean>> call, retrofit2.Response<LotResult<MaintenanceBean>> response) {
        activity.closeDialog();
        if (response.code() == 200) {
            LotResult<MaintenanceBean> result = response.body();
            if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            } else if (result.getCode() == 200) {
                activity.maintenanceBean = result.getResult();
                // The bean is stored even when its row list is null. The paging fields then
                // update, but the rows stay as they were.
                if (activity.maintenanceBean.getResult() != null) {
                    if (pageNumber == 1) {
                        activity.items.clear();
                    }
                    activity.items.addAll(activity.maintenanceBean.getResult());
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<LotResult<MaintenanceBean>> call, Throwable t) {
        activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
