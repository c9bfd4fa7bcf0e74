/*
 * Handles the family house list reply. After closing the loading dialog, an HTTP 200 with body
 * code 200 replaces the activity's families with the returned list and refreshes the adapter.
 * Other replies change nothing, and a network failure is logged.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.FamilyDataBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FamilyHouseListCallback implements Callback<LotResult<List<FamilyDataBean>>> {
    final FamilyHouseActivity activity;

    FamilyHouseListCallback(FamilyHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult<List<FamilyDataBean>>> call, Response<LotResult<List<FamilyDataBean>>> response) {
        activity.closeDialog();
        if (response.code() == 200) {
            LotResult<List<FamilyDataBean>> result = response.body();
            if (result.getCode() == 200) {
                // The list is cleared before adding so repeated loads do not pile up duplicate
                // houses.
                activity.families.clear();
                activity.families.addAll(result.getResult());
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<List<FamilyDataBean>>> call, Throwable t) {
        activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
