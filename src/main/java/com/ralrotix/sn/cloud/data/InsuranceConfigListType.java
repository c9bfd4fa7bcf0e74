/*
 * Captures the generic type List<? extends InsuranceConfigBean> so Gson can rebuild the stored
 * insurance list.
 */
package com.ralrotix.sn.cloud.data;

import com.google.gson.reflect.TypeToken;
import com.ralrotix.sn.cloud.moudle.InsuranceConfigBean;

import java.util.List;

public final class InsuranceConfigListType extends TypeToken<List<? extends InsuranceConfigBean>> {

    InsuranceConfigListType() {
    }
}
