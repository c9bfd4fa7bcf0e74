/*
 * Applies one page of recharge history to state shared with CreditHistoryActivity: historyBean,
 * contentList and its adapter. Page 1 replaces the list and later pages append to it. The activity
 * then reorganizes the records, and the adapter's loading footer is removed once the last page
 * arrives. A token refresh reloads the same page, and a transport error switches the adapter's
 * empty view to full span.
 */
package com.ralrotix.sn.cloud.ui.smart;

import com.ralrotix.sn.cloud.api.AuthCallback;
import com.ralrotix.sn.cloud.moudle.MobileRechargeHistoryBean;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class CreditHistoryCallback extends AuthCallback<Result<MobileRechargeHistoryBean>> {
    final CreditHistoryActivity activity;
    /**
     * Requested page number. It decides whether the list is cleared and which page a token refresh
     * reloads.
     */
    final int page;

    CreditHistoryCallback(CreditHistoryActivity activity, int page) {
    super();
    this.activity = activity;
    this.page = page;
    }

    @Override
    public void onSuccess(Call<Result<MobileRechargeHistoryBean>> call, Response<Result<MobileRechargeHistoryBean>> response) {
        // Non-200 replies are ignored, so the list stays as it was.
        if (response.code() == 200) {
            Result<MobileRechargeHistoryBean> result = response.body();

            if (result.getMessage().equals("SUCCESS")) {
                // historyBean is replaced even when the result is empty. An empty page 1 then
                // clears the list, and an empty page of any number ends the loading footer.
                activity.historyBean = result.getData();

                if (result.getData().getTotalElements() != 0) {
                    if (page == 1) {
                        activity.contentList.clear();
                    }

                    activity.contentList.addAll(result.getData().getContent());
                    // organizeRecords runs after the new rows are added and before the adapter is
                    // notified. It is told whether this is a fresh first page.
                    activity.organizeRecords(page == 1);
                    activity.adapter.notifyDataSetChanged();

                    if (activity.historyBean.isLastPage()) {
                        // Passing layout 0 drops the footer, so no further page load is offered.
                        activity.adapter.setLoadingViewLayout(0);
                    }
                } else {
                    if (page == 1) {
                        activity.contentList.clear();
                    }
                    activity.adapter.setLoadingViewLayout(0);
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                activity.showAlertDialog(result.getError());
            }
        }
    }

    @Override
    public void onTokenRefreshed() {
        // The same page number is requested again, so a refreshed page 3 appends rather than
        // clears.
        activity.loadPage(page);
    }

    @Override
    public void onError(Call<Result<MobileRechargeHistoryBean>> call, Throwable t) {
        Logger.logError(t.getMessage());
        // On failure the list is left unchanged, and only the empty view's span and a redraw
        // change.
        activity.adapter.setEmptyFullSpan(true);
        activity.adapter.notifyDataSetChanged();
    }
}
