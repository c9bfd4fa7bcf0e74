/*
 * Handles one finance list reply for FinanceActivity and routes it by type to one of three lists.
 * Type 0 stores firstData and fills secondItems, type 1 stores secondData and fills thirdItems,
 * and any other type fills firstItems. A 200 reply shows contentLayout and hides loadStateLayout.
 * A non-200 reply or a transport failure does the reverse and shows a LoadSir empty view on
 * loadStateLayout. A token refresh repeats loadData with the same type and page.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.kingja.loadsir.core.LoadSir;
import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.cloud.moudle.FinanceDataBean;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.callback.EmptyCallback;

import retrofit2.Call;
import retrofit2.Response;

class FinanceDataCallback extends AuthCallback<FinanceDataBean> {
    final FinanceActivity activity;
    /**
     * Selects the list this reply fills: 0, 1, or any other value for the extra list.
     */
    final int type;
    /**
     * Read only when the request is repeated after a token refresh.
     */
    final int page;

    FinanceDataCallback(FinanceActivity activity, int type, int page) {
    super();
    this.activity = activity;
    this.type = type;
    this.page = page;
    }

    @Override
    public void onSuccess(Call<FinanceDataBean> call, Response<FinanceDataBean> response) {
        if (response.code() == 200) {
            // The content is shown first. An empty type 0 or 1 result then hides it again.
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
            activity.binding.loadStateLayout.setVisibility(View.GONE);
            FinanceDataBean dataBean = response.body();

            if (type == 0) {
                activity.firstData = dataBean;

                // Zero total elements hides all of contentLayout, not just this list.
                if (activity.firstData.getData().getTotalElements() == 0) {
                    activity.binding.contentLayout.setVisibility(View.GONE);
                } else {
                    // Clearing depends on the page number in the reply, not on this callback's
                    // page field. Page 1 clears before adding and later pages append.
                    if (activity.firstData.getData().getPage() == 1) {
                        activity.secondItems.clear();
                    }

                    activity.secondItems.addAll(activity.firstData.getData().getContent());
                    activity.secondAdapter.notifyDataSetChanged();
                }
            } else {
                if (type == 1) {
                    activity.secondData = dataBean;

                    if (activity.secondData.getData().getTotalElements() == 0) {
                        activity.binding.contentLayout.setVisibility(View.GONE);
                    } else {
                        // Same page rule as type 0, applied to thirdItems and thirdAdapter.
                        if (activity.secondData.getData().getPage() == 1) {
                            activity.thirdItems.clear();
                        }

                        activity.thirdItems.addAll(activity.secondData.getData().getContent());
                        activity.thirdAdapter.notifyDataSetChanged();
                    }

                } else {
                    // This list is replaced, never paged. An empty result hides extraListLayout
                    // instead of contentLayout; rows show it again.
                    if (dataBean.getData().getTotalElements() == 0) {
                        activity.binding.extraListLayout.setVisibility(View.GONE);
                    } else {
                        activity.binding.extraListLayout.setVisibility(View.VISIBLE);
                        activity.firstItems.clear();
                        activity.firstItems.addAll(dataBean.getData().getContent());
                        activity.firstAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // For a non-200 reply, the lists and the stored data are left untouched.
            activity.binding.contentLayout.setVisibility(View.GONE);
            activity.binding.loadStateLayout.setVisibility(View.VISIBLE);
            // Each failed reply registers a new LoadService on loadStateLayout, which replaces the
            // one held in activity.loadService.
            activity.loadService = LoadSir.getDefault().register(activity.binding.loadStateLayout, view -> onErrorClick(view));
            activity.loadService.showCallback(EmptyCallback.class);
            Logger.logError("数据异常：" + response.code());
        }
    }

    @Override
    public void onTokenRefreshed() {
        // Repeats the request with the type and page this callback was built with.
        activity.loadData(this.type, page);
    }

    @Override
    public void onError(Call<FinanceDataBean> call, Throwable t) {
        Logger.logError(t.getMessage());
        activity.binding.contentLayout.setVisibility(View.GONE);
        activity.binding.loadStateLayout.setVisibility(View.VISIBLE);
        // Transport failures show the same empty view as a non-200 reply, and the message is
        // logged first.
        activity.loadService = LoadSir.getDefault().register(activity.binding.loadStateLayout, view -> onEmptyClick(view));
        activity.loadService.showCallback(EmptyCallback.class);
    }

    // Clicks on the load-state view are ignored.
    private static void onEmptyClick(View v) {
    }

    // Clicks on the load-state view are ignored.
    private static void onErrorClick(View v) {
    }
}
