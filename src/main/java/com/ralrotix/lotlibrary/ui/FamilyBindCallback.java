/*
 * Receives the family binding list for ChooseHourseActivity. When the HTTP status and the body
 * code are both 200, it stores the list on the activity and installs a newly created adapter on
 * the rooms list. A body code of 300 shows the server message, and network failures are only
 * logged.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.FamilyBindInfo;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

class FamilyBindCallback implements retrofit2.Callback<LotResult<List<FamilyBindInfo>>> {
    final ChooseHourseActivity activity;

    FamilyBindCallback(ChooseHourseActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(retrofit2.Call<LotResult<List<FamilyBindInfo>>> call,
        retrofit2.Response<LotResult<List<FamilyBindInfo>>> response) {
        // Non-200 HTTP statuses are ignored, with no message shown.
        if (response.code() == 200) {
            LotResult<List<FamilyBindInfo>> result = response.body();
            if (result.getCode() == 300) {
                activity.showMessage(result.getMsg());
            } else if (result.getCode() == 200) {
                // familyList is assigned before createAdapter runs, so the new adapter is built
                // after the list is replaced.
                activity.familyList = result.getResult();
                activity.binding.roomsList.setAdapter(activity.adapter = activity.createAdapter());
            }
        }
    }

    @Override public void onFailure(retrofit2.Call<LotResult<List<FamilyBindInfo>>> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
