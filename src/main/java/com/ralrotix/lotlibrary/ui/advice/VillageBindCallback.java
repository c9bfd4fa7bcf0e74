package com.ralrotix.lotlibrary.ui.advice;

import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

import e.b_2;
import e.d_2;
import e.u;

/**
 * Fills the village chooser from the bound-house list.
 */
class VillageBindCallback implements d_2<LotResult<HourseBindedBean>> {
    final ChooseVillageActivity activity;

    VillageBindCallback(ChooseVillageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b_2<LotResult<HourseBindedBean>> call, u<LotResult<HourseBindedBean>> response) {
        // showError() runs first on every outcome.
        activity.showError();
        if (response.a() == 200) {
            LotResult<HourseBindedBean> result = response.b();
            if (result.getCode() == 200) {
                // On code 200, getResult() is dereferenced without a check. The list is then
                // replaced whole, not appended.
                List<HourseBindedBean.BindBean> binds = result.getResult().getBind();
                activity.villages.clear();
                activity.villages.addAll(activity.toVillageList(binds));
                activity.adapter.notifyDataSetChanged();
            } else if (result.getCode() == 300) {
                // Code 300 shows the server's message as a bind conflict.
                activity.showBindConflict(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(b_2<LotResult<HourseBindedBean>> call, Throwable throwable) {
        Logger.logError(throwable.getMessage());
        activity.showError();
    }
}
