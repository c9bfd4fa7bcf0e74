/*
 * Handles the open-door button. If a lock device is cached under "devicesInfo", it shows a loading
 * dialog and sends the open-door request with the cached village and device. Otherwise it sends
 * the user to ChangeBindActivity to bind a device. The request's outcome and the dialog's
 * dismissal are left to OpenDoorCallback.
 */
package com.ralrotix.lotlibrary.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ralrotix.lotlibrary.ui.ChangeBindActivity;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

class OpenDoorClickListener implements View.OnClickListener {
    final OpenDoorFragment fragment;

    OpenDoorClickListener(OpenDoorFragment openDoorFragment) {
        this.fragment = openDoorFragment;
    }

    @Override
    public void onClick(View view) {
        String devicesInfo = SharedPrefsUtil.getStringDefault(this.fragment.getContext(), "devicesInfo", "");
        // An empty string is the default for a missing key, so length 0 means no device has been
        // cached yet.
        if (devicesInfo.length() > 0) {
            // This dialog is handed to OpenDoorCallback, which dismisses it when the call ends.
            MaterialDialog dialog = this.fragment.showLoadingDialog("请稍后");
            VillageBean villageBean = new Gson().fromJson(SharedPrefsUtil.getStringDefault(this.fragment.getContext(), "communityinfo", ""), VillageBean.class);
            LockDeviceBean lockDeviceBean = new Gson().fromJson(devicesInfo, LockDeviceBean.class);
            // The ids are sent as strings through concatenation. For example, a community id of 12
            // and a village id of 3 are sent as "12" and "3", together with the device's did.
            int communityId = this.fragment.getUserConfig().getCommunityId().intValue();
            LotRetrofitLoader.getInstance().openDoor(communityId + "", villageBean.getId() + "", lockDeviceBean.getDid(), new OpenDoorCallback(this, dialog));
            return;
        }
        this.fragment.startActivity(new Intent(this.fragment.getContext(), ChangeBindActivity.class));
    }
}
