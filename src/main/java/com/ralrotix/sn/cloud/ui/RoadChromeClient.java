package com.ralrotix.sn.cloud.ui;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public final class RoadChromeClient extends WebChromeClient {
    RoadChromeClient() {}

    @Override
    public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
        if (callback != null) callback.invoke(s, true, false);
        super.onGeolocationPermissionsShowPrompt(s, callback);
    }
}
