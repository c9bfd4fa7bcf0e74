/*
 * Loads the address list into the activity. The response data is turned back into JSON, split as
 * an array, and each element parsed into an Address. The results go into activity.addresses and
 * are appended to the adapter's observable list, which refreshes the RecyclerView. The position of
 * a default address is recorded in defaultIndex, and a token refresh simply reruns initData.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Address;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 地址列表回调
 */
class AddressListCallback extends AuthCallback<Result> {
    /**
     * Used to reach gson, addresses, defaultIndex and the adapter.
     */
    final DeliveryAddressActivityUser activity;

    AddressListCallback(DeliveryAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(retrofit2.Call<Result> call, Response<Result> response) {
        if (response.code() == 200) {
            // getData is re-serialized so that each element can be parsed as an Address, whatever
            // type Gson first gave it.
            String resultJson = activity.gson.toJson(response.body().getData());
            // A new list is made on each 200 reply, replacing any earlier one.
            activity.addresses = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(resultJson);
                for (int i = 0; i < array.length(); i++) {
                    String itemJson = array.getJSONObject(i).toString();
                    Address address = activity.gson.fromJson(itemJson, Address.class);
                    if (address.isDefaultAddress()) {
                        // The index is the item's position in the response. If more than one item
                        // is marked default, the last one wins.
                        activity.defaultIndex = i;
                    }
                    activity.addresses.add(address);
                }
            } catch (JSONException e1) {
                // Addresses parsed before the bad element stay in the list and are still shown.
                e1.printStackTrace();
            }
            if (activity.addresses.size() > 0) {
                // addAll on the ObservableArrayList sends one range-inserted change, which
                // BaseBindingAdapter turns into notifyItemRangeInserted.
                activity.adapter.getItems().addAll(activity.addresses);
            }
        }
    }

    @Override
    public void onError(retrofit2.Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }

    @Override
    public void onTokenRefreshed() {
        // Runs the request again through initData, which reads the token afresh.
        activity.initData();
    }

    @Override
    public void onRefreshUnauthorized() {
        // The refresh was refused, so the screen shows the login-timeout state.
        activity.showLoginTimeout();
    }
}
