package com.ralrotix.sn.cloud;

import org.lzh.framework.updatepluginlib.a.n;

/**
 * Keeps the SncApplication passed in and declares no overrides.
 */
class AppUpdateDelegate extends n {
    final SncApplication application;

    AppUpdateDelegate(SncApplication application) {
        this.application = application;
    }
}
