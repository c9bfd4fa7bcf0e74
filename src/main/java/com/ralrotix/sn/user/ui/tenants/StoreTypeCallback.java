/*
 * Receives the list of store types and keeps it on the presenter. It then passes the type names to
 * the view as picker options, in the same order as the list.
 */
package com.ralrotix.sn.user.ui.tenants;

import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.moudle.StoreTypeBean;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class StoreTypeCallback extends AuthCallback<Result<List<StoreTypeBean>>> {
    final TenantsPresenterImpl presenter;

    StoreTypeCallback(TenantsPresenterImpl p) {
        this.presenter = p;
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }

    @Override
    public void onTokenRefreshed() {
        // Retries by running the whole store-type query again.
        presenter.showStoreTypePicker();
    }

    @Override
    public void onSuccess(Call<Result<List<StoreTypeBean>>> call, Response<Result<List<StoreTypeBean>>> response) {
        if (response.code() == 200) {
            // The list is stored before the names are built. selectJoinType later indexes
            // presenter.storeTypes with the position picked from items, and item i is the name of
            // storeTypes[i].
            presenter.storeTypes = response.body().getData();
            String[] items = new String[presenter.storeTypes.size()];
            for (int i = 0; i < presenter.storeTypes.size(); i++) {
                items[i] = presenter.storeTypes.get(i).getName();
            }
            presenter.view.showJoinTypeOptions(items);
        }
    }

    @Override
    public void onError(Call<Result<List<StoreTypeBean>>> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
