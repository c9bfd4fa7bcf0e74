package com.ralrotix.sn.cloud.ui;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public final class GeolocationChromeClient extends WebChromeClient {
    GeolocationChromeClient() {}

    @Override
    public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
        if (callback != null) callback.invoke(s, true, false);
        super.onGeolocationPermissionsShowPrompt(s, callback);
    }
}
