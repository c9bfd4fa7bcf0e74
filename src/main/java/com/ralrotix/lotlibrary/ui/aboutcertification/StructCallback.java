/*
 * Receives one level of community structure and stores it on the activity, choosing the target
 * list by the level it was created with. Level 1 fills buildings, 3 fills units, 4 fills floors
 * and 5 fills rooms, and each enables the matching picker. The loading dialog is closed first on
 * every reply and on failure.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.view.View;

import com.ralrotix.lotlibrary.module.BuildBean;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ralrotix.lotlibrary.module.StructResult;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StructCallback implements Callback<LotResult<StructResult<BuildBean>>> {
    private final AddCertificationActivity activity;
    /**
     * Must match the level sent with the query, or the reply is stored in the wrong list.
     */
    private final int level;

    StructCallback(AddCertificationActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onResponse(Call<LotResult<StructResult<BuildBean>>> call, Response<LotResult<StructResult<BuildBean>>> response) {
        activity.closeDialog();
        // A non-200 HTTP status, or a business code other than 200, leaves the lists and pickers
        // unchanged.
        if (response.code() != 200) return;
        LotResult<StructResult<BuildBean>> result = response.body();
        if (result.getCode() == 200) {
            StructResult<BuildBean> struct = result.getResult();
            switch (level) {
                case 1:
                    // At level 1, only a structure of type 3 is taken as a building list; tvDate
                    // is then hidden and the building picker enabled. Any other type leaves
                    // buildings unset and the building picker untouched.
                    if (struct.getType() == 3) {
                        activity.binding.tvDate.setVisibility(View.GONE);
                        activity.binding.tvBuilding.setEnabled(true);
                        activity.buildings = struct.getResult();
                    } else {
                        activity.binding.tvDate.setEnabled(true);
                    }
                    break;
                case 2:
                    break;
                case 3:
                    activity.units = struct.getResult();
                    activity.binding.tvUnits.setEnabled(true);
                    break;
                case 4:
                    activity.floors = struct.getResult();
                    activity.binding.tvFloor.setEnabled(true);
                    break;
                case 5:
                    activity.rooms = struct.getResult();
                    activity.binding.tvHouse.setEnabled(true);
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<LotResult<StructResult<BuildBean>>> call, Throwable t) {
        activity.closeDialog();
        Logger.logError(t.getMessage());
    }
}
