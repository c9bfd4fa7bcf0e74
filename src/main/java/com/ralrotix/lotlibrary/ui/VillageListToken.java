/*
 * Captures the generic type List<VillageBean> so that Gson can turn a JSON array into that list.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.module.VillageBean;

import java.util.List;

class VillageListToken extends com.google.gson.reflect.TypeToken<List<VillageBean>> {
}
