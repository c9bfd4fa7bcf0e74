/*
 * Applies the reply to a community search to ChooseCommunityActivity. The results replace the
 * items of the community adapter's observable list, and the response list is also kept as
 * villages. The result label and the list's visibility are then set from that size. Network
 * failures are logged and also shown as a long toast with the exception message.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;
import android.widget.Toast;

import com.ralrotix.lotlibrary.module.LotResult;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ixdara.baselibrary.util.Logger;

import java.util.List;

class VillageQueryCallback implements retrofit2.Callback<LotResult<List<VillageBean>>> {

    final ChooseCommunityActivity activity;

    VillageQueryCallback(ChooseCommunityActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(retrofit2.Call<LotResult<List<VillageBean>>> call,
        retrofit2.Response<LotResult<List<VillageBean>>> response) {
        // The list is updated only when the HTTP status and the body code are both 200. A body
        // code of 300 shows the server message, and other codes are ignored.
        if (response.code() == 200) {
            LotResult<List<VillageBean>> result = response.body();
            int responseCode = result.getCode();
            if (responseCode == 200) {
                activity.binding.resultText.setVisibility(View.VISIBLE);
                // Items are changed inside the adapter's own ObservableArrayList rather than by
                // replacing the list.
                android.databinding.ObservableArrayList<VillageBean> communityList = activity.communityAdapter.getItems();
                // clear is skipped on an empty list; either way, afterwards the list holds only
                // the new results.
                if (communityList.size() > 0) {
                    communityList.clear();
                }
                communityList.addAll(response.body().getResult());
                // villages points at the response's list itself, while the adapter holds its own
                // copies added by addAll.
                activity.villages = response.body().getResult();
                // An empty result hides the list and shows a zero count. Five results, for
                // example, show 为你找到5处小区 with the list visible.
                if (activity.villages.size() == 0) {
                    activity.binding.resultText.setText("为你找到0处小区");
                    activity.binding.resultsList.setVisibility(View.GONE);
                } else {
                    activity.binding.resultText.setText("为你找到" + activity.villages.size() + "处小区");
                    activity.binding.resultsList.setVisibility(View.VISIBLE);
                }
            } else if (responseCode == 300) {
                activity.showMessage(result.getMsg());
            }
        }
    }

    @Override public void onFailure(retrofit2.Call<LotResult<List<VillageBean>>> call, Throwable t) {
        Logger.logError(t.getMessage());
        Toast.makeText(activity, "异常：" + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
