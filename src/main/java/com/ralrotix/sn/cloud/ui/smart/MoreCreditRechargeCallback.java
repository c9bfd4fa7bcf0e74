/*
 * Handles the recharge options reply for MoreCreditActivity as a plain Retrofit Callback, with no
 * token refresh. A 200 reply with status 0 and msg ok replaces creditItems, filters them,
 * refreshes creditAdapter and sets contactsLoaded, which lets taps on the options through. Any
 * other 200 body shows a confirm dialog that closes the screen. A non-200 reply or a failure shows
 * a LoadSir empty view over rvMonies.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kingja.loadsir.core.LoadSir;
import com.ralrotix.sn.cloud.moudle.MobileRecharge;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.callback.EmptyCallback;

import retrofit2.Call;
import retrofit2.Callback;

class MoreCreditRechargeCallback implements Callback<MobileRecharge> {
    final MoreCreditActivity activity;

    MoreCreditRechargeCallback(MoreCreditActivity activity) {
    this.activity = activity;
    }

    @Override
    public void onResponse(Call<MobileRecharge> call, retrofit2.Response<MobileRecharge> response) {
        if (response.code() == 200) {
            // loadService may be null, so showSuccess is called only when one is registered.
            if (activity.loadService != null) {
                activity.loadService.showSuccess();
            }

            MobileRecharge mobileRecharge = response.body();

            // Both checks must pass: a status of 0 with any msg other than ok still shows the exit
            // dialog.
            if ("0".equals(mobileRecharge.getStatus()) && "ok".equals(mobileRecharge.getMsg())) {
                activity.creditItems.clear();
                activity.creditItems.addAll(mobileRecharge.getResult().getList());
                // Filtering runs on the refilled list before the adapter is notified.
                activity.filterCreditItems();
                activity.creditAdapter.notifyDataSetChanged();
                // Set last, so taps stay ignored until the list is in place.
                activity.contactsLoaded = true;
            } else {
                activity.showConfirmDialog("系统繁忙，请稍候再试，点击退出", (dialog, action) -> onExitClick(dialog, action));
            }
        } else {
            // Each failed reply registers a new LoadService over rvMonies, which replaces the
            // stored one.
            activity.loadService = LoadSir.getDefault().register(
                    activity.binding.rvMonies, v -> onErrorClick(v));
            activity.loadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * The confirm action closes the dialog and then leaves the screen.
     */
    private void onExitClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(Call<MobileRecharge> call, Throwable t) {
        Logger.logError(t.getMessage());
        // A transport failure shows the same empty view as a non-200 reply, after logging the
        // message.
        activity.loadService = LoadSir.getDefault().register(
                activity.binding.rvMonies, v -> onEmptyClick(v));
        activity.loadService.showCallback(EmptyCallback.class);
    }

    // Clicks on the load-state view are ignored.
    private static void onEmptyClick(View v) {
    }

    // Clicks on the load-state view are ignored.
    private static void onErrorClick(View v) {
    }
}
