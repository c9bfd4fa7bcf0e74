/*
 * Gson TypeToken subclass that captures the generic type List<VillageBean> for deserializing
 * village lists.
 */
package com.ralrotix.lotlibrary.ui;

import com.google.gson.reflect.TypeToken;
import com.ralrotix.lotlibrary.module.VillageBean;

import java.util.List;

class VillageListTypeToken extends TypeToken<List<VillageBean>> {
    final ChangeBindActivity activity;

    VillageListTypeToken(ChangeBindActivity activity) {
        super();
        this.activity = activity;
    }
}
