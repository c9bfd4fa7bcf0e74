/*
 * Keeps the user's current car, a default car UUID and a list of insurance configs in shared
 * preferences through the inherited string helpers, storing objects as Gson JSON. saveCar and
 * getCar round-trip one CarBean, and saveInsuranceConfigs writes the list that findPiccDetails
 * later reads back and searches by name.
 */
package com.ralrotix.sn.cloud.data;

import android.content.Context;

import com.google.gson.Gson;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ralrotix.sn.cloud.moudle.InsuranceConfigBean;
import com.ralrotix.sn.cloud.moudle.PiccDetailsVo;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import java.lang.reflect.Type;
import java.util.List;

public final class CarStore extends SharedPrefsUtil {

    private final static String CarBeanKey = "CarBeanKey";
    private final static String DefaultCarUuidKey = "DefaultCarUuidKey";
    private final static String InsuranceConfigBeansKey = "InsuranceConfigBeansKey";

    public final void saveCar(Context context, CarBean car) {
        putString(context, CarBeanKey, new Gson().toJson(car));
    }

    public final CarBean getCar(Context context) {
        // An unsaved car reads as the empty string, which Gson turns into null, so callers get
        // null before the first saveCar.
        String str = getStringDefault(context, CarBeanKey, "");
        return new Gson().fromJson(str, CarBean.class);
    }

    public final void saveDefaultCarUuid(Context context, String uuid) {
        putString(context, DefaultCarUuidKey, uuid);
    }

    public final String getDefaultCarUuid(Context context) {
        return getStringDefault(context, DefaultCarUuidKey, "");

    }

    /**
     * Only the car and the default UUID are removed; the stored insurance configs stay.
     */
    public final void clear(Context context) {
        removeKey(context, CarBeanKey);
        removeKey(context, DefaultCarUuidKey);
    }


    public final void saveInsuranceConfigs(Context context, List<InsuranceConfigBean> data) {
        putString(context, InsuranceConfigBeansKey, new Gson().toJson(data));
    }

    public final List<PiccDetailsVo> findPiccDetails(Context context, String name) {
        final Type type = new InsuranceConfigListType().getType();
        List<InsuranceConfigBean> cars = getList(context, InsuranceConfigBeansKey, type, false);

        // The first config whose name equals name wins, and null is returned when none match; name
        // must not be null once the list holds entries.
        for (InsuranceConfigBean car : cars) {
            if (name.equals(car.getName())) {
                return car.getPiccDetailsVos();
            }
        }
        return null;
    }
}
