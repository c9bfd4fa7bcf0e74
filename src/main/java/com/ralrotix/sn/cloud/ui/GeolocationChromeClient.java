/*
 * WebChromeClient that grants geolocation to every origin that asks, without retaining the grant,
 * before passing the prompt to the default implementation; a null callback is skipped.
 */
package com.ralrotix.sn.cloud.ui;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public final class GeolocationChromeClient extends WebChromeClient {
    GeolocationChromeClient() {}

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (callback != null) callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
