/*
 * Retrofit callback for the owner certification list request. On a response it closes the
 * activity's dialog and, for HTTP 200, reads the wrapper's own code. Code 300 shows the server
 * message in an alert, and code 200 replaces the activity's certification list and refreshes its
 * adapter. A failure closes the dialog and logs the throwable's message.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ralrotix.lotlibrary.module.OwnerCertification;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class OwnerCertificationCallback implements Callback<LotResult<List<OwnerCertification>>> {

    final OwnerCertificationActivity activity;

    OwnerCertificationCallback(OwnerCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LotResult<List<OwnerCertification>>> call, Response<LotResult<List<OwnerCertification>>> response) {
        // closeDialog runs first on every response, whatever the status code.
        activity.closeDialog();
        // Any other HTTP status, or a wrapper code other than 200 or 300, leaves the list
        // unchanged and shows no message.
        if (response.code() == 200) {
            LotResult<List<OwnerCertification>> result = response.body();
            if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            } else if (result.getCode() == 200) {
                activity.certifications.clear();
                activity.certifications.addAll(result.getResult());
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<List<OwnerCertification>>> call, Throwable t) {
        activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
