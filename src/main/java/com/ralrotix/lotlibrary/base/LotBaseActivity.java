/*
 * Base activity for this library's screens, adding two readers of shared preferences. Each reads a
 * JSON string and parses it with Gson. One returns the stored community and the other returns the
 * id of the stored lock device.
 */
package com.ralrotix.lotlibrary.base;

import com.google.gson.Gson;
import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

public abstract class LotBaseActivity extends BaseActivity{

    // 获取已绑定的
    public VillageBean getStoreName(){
        // With nothing stored, the default is an empty string, and Gson returns null for it
        // instead of a bean.
        String jname = SharedPrefsUtil.getStringDefault(this, "communityinfo","");
        return new Gson().fromJson(jname, VillageBean.class);
    }

    public int getLockDeviceId(){
        String jDevices = SharedPrefsUtil.getStringDefault(this,
                "devicesInfo", "");

        // An empty string means no device was saved, so -1 is returned before Gson is called.
        if (jDevices.length() == 0) {
            return -1;
        }

        return Integer.valueOf(new Gson().fromJson(jDevices, LockDeviceBean.class).getDid());
    }

}
