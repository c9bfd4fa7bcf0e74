/*
 * Retrofit callback for CallManagementActivity's contact list. A successful reply with a non-null
 * list sets the phone count text from the list size, appends the contacts to the activity's list
 * and refreshes the adapter. An HTTP error or a network failure instead switches the adapter's
 * empty view to full span and refreshes, so the empty state fills the list.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.ContactsSN;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CallContactCallback implements Callback<LotResult<List<ContactsSN>>> {
    final CallManagementActivity activity;

    CallContactCallback(CallManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult<List<ContactsSN>>> call, Response<LotResult<List<ContactsSN>>> response) {
        if (response.code() == 200) {
            LotResult<List<ContactsSN>> result = response.body();
            if (result.getCode() == 200&&result.getResult()!=null) {
               int size= result.getResult().size();
                // The count comes from the size of this reply alone, formatted into
                // lot_property_phone; for example, a reply with 3 contacts fills in 3.
                activity.binding.phoneCountText.setText(String.format(activity.getString(R.string.lot_property_phone), size));
                activity.contacts.addAll(result.getResult());
                activity.adapter.notifyDataSetChanged();
            } else if (result.getCode() == 300) {
                // Result code 300 is only logged, so the user sees no message and the adapter is
                // not refreshed.
                Logger.logError(result.getMsg());
            }
        }else {
            activity.adapter.setEmptyFullSpan(true);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<LotResult<List<ContactsSN>>> call, Throwable t) {
        activity.adapter.setEmptyFullSpan(true);
        activity.adapter.notifyDataSetChanged();
        Logger.logException("CallManagement", t);
    }
}
