/*
 * Handles the reply for one page of the advice list. On success it stores the page's bean on the
 * activity, where AdvicesLoadMoreListener reads the next page number. It then appends the page's
 * rows to the activity's shared list and refreshes the adapter. Page 1 replaces the list, and
 * reaching the total page count removes the load-more footer.
 */
package com.ralrotix.lotlibrary.ui.advice;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.AdviceBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdviceListCallback implements Callback<LotResult<AdviceBean>> {
    final AdvicesActivity activity;
    /**
     * The page this request asked for; 1 marks a fresh load.
     */
    final int page;

    AdviceListCallback(AdvicesActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Call<LotResult<AdviceBean>> call, Response<LotResult<AdviceBean>> response) {
        if (response.code() == 200) {
            LotResult<AdviceBean> result = response.body();
            if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            } else if (result.getCode() == 200) {
                // A missing result or missing row list leaves the rows unchanged; in the second
                // case adviceBean has already been replaced.
                if (result.getResult() == null)
                    return;

                activity.adviceBean = result.getResult();
                if (activity.adviceBean.getResult() == null)
                    return;

                // Page 1 is a fresh load, so earlier rows are dropped rather than duplicated, and
                // the loading view that a last page removed is back.
                if (page == 1) {
                    activity.advices.clear();
                    activity.adapter.setLoadingViewLayout(R.layout.default_loading);
                }
                activity.advices.addAll(activity.adviceBean.getResult());
                activity.adapter.notifyDataSetChanged();
                //已加载到最后一页
                if (activity.adviceBean.getPageNo() == activity.adviceBean.getTotalPage()) {
                    // A loading layout of 0 takes the footer away, for example at pageNo 3 of
                    // totalPage 3.
                    activity.adapter.setLoadingViewLayout(0);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<AdviceBean>> call, Throwable throwable) {
        // A failure only marks the empty view as full-span and redraws; rows already shown and
        // adviceBean stay as they were.
        activity.adapter.setEmptyFullSpan(true);
        activity.adapter.notifyDataSetChanged();
        Logger.logError(throwable.getMessage());
    }
}
