package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.FamilyBindInfo;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

/**
 * Loads the family bindings for ChooseHourseActivity.
 */
class FamilyBindCallback implements e.d_2<LotResult<List<FamilyBindInfo>>> {
    final ChooseHourseActivity activity;

    FamilyBindCallback(ChooseHourseActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(e.b_2<LotResult<List<FamilyBindInfo>>> call,
        e.u<LotResult<List<FamilyBindInfo>>> response) {
        if (response.a() == 200) {
            LotResult<List<FamilyBindInfo>> result = response.b();
            // A body code of 300 shows the server message. Only 200 updates the list, and other
            // codes are ignored.
            if (result.getCode() == 300) {
                activity.showMessage(result.getMsg());
            } else if (result.getCode() == 200) {
                activity.familyList = result.getResult();
                // createAdapter runs after familyList is reassigned, and the new adapter replaces
                // the old one on the RecyclerView.
                activity.binding.recyclerView.a(activity.adapter = activity.createAdapter());
            }
        }
    }

    @Override public void onFailure(e.b_2<LotResult<List<FamilyBindInfo>>> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
