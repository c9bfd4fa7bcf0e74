/*
 * Captures List<String> as a full generic type for Gson, so JSON arrays of strings can be parsed
 * with their element type kept.
 */
package com.ralrotix.sn.cloud.ui.smart;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    final MoreCreditActivity activity;

    StringListTypeToken(MoreCreditActivity activity) {
        super();
        this.activity = activity;
    }
}
