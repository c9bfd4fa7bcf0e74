/*
 * Handles the reply to a delete-address request made from the delivery address list screen. A 200
 * reply whose message is "SUCCESS" shows a message and removes the address from the activity's
 * adapter list. A refreshed token makes the activity send the same delete again, and a failed
 * refresh shows the login timeout.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Address;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Response;

class DeleteAddressCallback extends AuthCallback<Result> {

    /**
     * The screen whose adapter list and defaultIndex this callback changes.
     */
    final DeliveryAddressActivityUser activity;
    final Address address;

    DeleteAddressCallback(DeliveryAddressActivityUser activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {

        if (response.code() == 200 && response.body().getMessage().equals("SUCCESS")) {

            activity.showMessage("删除成功");

            // remove depends on Address equality. The log line runs only if the address was
            // actually in the adapter list. defaultIndex follows the rows that move up.
            int index = activity.adapter.getItems().indexOf(address);
            if (activity.adapter.getItems().remove(address)) {
                Logger.logError("删除成功");
                // For example, with defaultIndex 3, removing row 1 moves the default to 2, while
                // removing row 3 clears it to -1.
                if (index == activity.defaultIndex) activity.defaultIndex = -1;
                else if (index < activity.defaultIndex) activity.defaultIndex--;
            }

        }

    }

    @Override
    public void onError(Call<Result> call, Throwable throwable) {
        Logger.logError(throwable.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // The delete is resent with the same address, through a new request.
        activity.deleteAddress(address);
    }


    @Override
    public void onRefreshUnauthorized() {
        activity.showLoginTimeout();
    }
}
