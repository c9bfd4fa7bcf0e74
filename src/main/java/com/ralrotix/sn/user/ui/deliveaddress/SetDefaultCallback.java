/*
 * Handles the server reply to setting a default address, and updates the default flags in the
 * list. On success the old default is unmarked, the new one marked, and defaultIndex moved. Each
 * changed item is put back with set() so that only its row is redrawn.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Address;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Response;

class SetDefaultCallback extends AuthCallback<Result> {

    final AddressAdapter adapter;
    final Address address;

    SetDefaultCallback(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onSuccess(retrofit2.Call<Result> call, Response<Result> response) {
        // Only a 200 reply with message "SUCCESS" changes anything. Other replies show nothing.
        if (response.code() == 200 && response.body().getMessage().equals("SUCCESS")) {
            adapter.activity.showMessage("设置成功");
            // The address is looked up at reply time, since the list may have changed while the
            // request ran.
            int newIndex = adapter.activity.adapter.getItems().indexOf(address);
            // Nothing changes if this address is already the default or is no longer in the list.
            if (adapter.activity.defaultIndex != newIndex && newIndex != -1) {
                // 之前没有默认地址时无需取消旧的默认
                if (adapter.activity.defaultIndex != -1) {
                    Address defAddress = adapter.activity.adapter.getItems().get(adapter.activity.defaultIndex);
                    defAddress.setDefaultAddress(false);
                    // The same object is put back so the observable list reports a change at that
                    // position and the row loses its badge. Example: the default at 2 is cleared,
                    // then the tapped address at 0 is marked and defaultIndex becomes 0.
                    adapter.activity.adapter.getItems().set(adapter.activity.defaultIndex, defAddress);
                }
                adapter.activity.defaultIndex = newIndex;
                address.setDefaultAddress(true);
                adapter.activity.adapter.getItems().set(adapter.activity.defaultIndex, address);
            }
        }
    }

    @Override
    public void onError(retrofit2.Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // Resends through setDefaultAddress, which reads the token again.
        adapter.setDefaultAddress(address);
    }

    @Override
    public void onRefreshUnauthorized() {
        adapter.activity.showLoginTimeout();
    }
}
