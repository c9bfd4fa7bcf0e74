/*
 * Retrofit callback for one page of the vote list, with the requested page number kept in page. It
 * stores the reply's OpinionBean on the activity, where OpinionLoadMoreListener later reads its
 * page number. Page 1 clears the list and sets the loading footer layout again, and later pages
 * append to the list.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ralrotix.lotlibrary.module.OpinionBean;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OpinionListCallback implements Callback<LotResult<OpinionBean>> {
    final OpinionsActivity activity;
    final int page;

    OpinionListCallback(OpinionsActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Call<LotResult<OpinionBean>> call, Response<LotResult<OpinionBean>> response) {
        if (response.code() == 200) {
            LotResult<OpinionBean> result = response.body();
            if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            } else if (result.getCode() == 200) {
                activity.opinion = result.getResult();
                // A null result list changes nothing further, although activity.opinion has
                // already been replaced by this reply.
                if (activity.opinion.getResult() != null) {
                    if (page == 1) {
                        activity.opinions.clear();
                        activity.adapter.setLoadingViewLayout(R.layout.default_loading);
                    }
                    activity.opinions.addAll(activity.opinion.getResult());
                    activity.adapter.notifyDataSetChanged();
                    // When the last page arrives, the footer layout is set to 0; for example, with
                    // totalPage 3, page 3 clears it while pages 1 and 2 keep it.
                    if (activity.opinion.getPageNo() == activity.opinion.getTotalPage()) {
                        activity.adapter.setLoadingViewLayout(0);
                    }
                }

            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<OpinionBean>> call, Throwable t) {
        Logger.logError(t.getMessage());
        activity.adapter.setEmptyFullSpan(true);
        activity.adapter.notifyDataSetChanged();
    }
}
