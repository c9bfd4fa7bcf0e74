/*
 * RestartHandler subclass from the update plugin that only holds the SncApplication given to it.
 */
package com.ralrotix.sn.cloud;

import org.lzh.framework.updatepluginlib.base.RestartHandler;

class AppUpdateDelegate extends RestartHandler {
    final SncApplication application;

    AppUpdateDelegate(SncApplication application) {
        this.application = application;
    }
}
