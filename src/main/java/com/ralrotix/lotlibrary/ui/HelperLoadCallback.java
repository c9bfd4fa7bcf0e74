/*
 * AuthCallback for HelperActivity's helper list. A reply whose message is SUCCESS replaces the
 * activity's helpers with the returned data and refreshes the adapter. Any other message shows the
 * error in an alert. After a token refresh, the request is sent again through loadHelpInfos.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.HelpBean;
import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class HelperLoadCallback extends AuthCallback<Result<List<HelpBean>>> {
    final HelperActivity activity;

    HelperLoadCallback(HelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<Result<List<HelpBean>>> call, Response<Result<List<HelpBean>>> response) {
        if (response.code() == 200) {
            Result<List<HelpBean>> result = response.body();
            if (result.getMessage().equals("SUCCESS")) {
                // The list is cleared before the null check, so a null data field leaves an empty
                // list instead of the old rows.
                activity.helpers.clear();
                if (result.getData() != null) {
                    activity.helpers.addAll(result.getData());
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.showAlertDialog(result.getError());
            }
        }
    }

    @Override
    public void onError(Call<Result<List<HelpBean>>> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        activity.loadHelpInfos();
    }

    /**
     * If the refresh is unauthorized, the login timeout dialog is shown.
     */
    @Override
    public void onRefreshUnauthorized() {
        activity.showLoginTimeout();
    }
}
