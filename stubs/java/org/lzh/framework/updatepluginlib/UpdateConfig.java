/*
 * Stand-in for UpdatePlugin's UpdateConfig (see model.Update): the app-wide settings every
 * UpdateBuilder starts from.
 */
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.RestartHandler;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

public final class UpdateConfig {

    private static final UpdateConfig DEFAULT = new UpdateConfig();

    private RestartHandler restartHandler;
    private FileChecker fileChecker;
    private DownloadNotifier downloadNotifier;

    private UpdateConfig() {
        // The first use (normally in Application.onCreate) starts following the activities, so a
        // download knows the activity on top.
        ActivityManager.get();
    }

    public static UpdateConfig getConfig() {
        return DEFAULT;
    }

    public UpdateConfig setRestartHandler(RestartHandler restartHandler) {
        this.restartHandler = restartHandler;
        return this;
    }

    public RestartHandler getRestartHandler() {
        return restartHandler;
    }

    public UpdateConfig setFileChecker(FileChecker fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public FileChecker getFileChecker() {
        return fileChecker;
    }

    public UpdateConfig setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    public DownloadNotifier getDownloadNotifier() {
        return downloadNotifier;
    }
}
