/*
 * Stand-in for UpdatePlugin's UpdateBuilder (see model.Update): the settings of one update task,
 * starting from UpdateConfig's.
 */
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.RestartHandler;

/**
 * Unlike the library's builder, which also holds the check, parsing, download-worker, file-naming
 * and install settings, this stub keeps only a FileChecker and a DownloadNotifier.
 */
public class UpdateBuilder {

    private final UpdateConfig config;
    private FileChecker fileChecker;
    private DownloadNotifier downloadNotifier;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create() {
        return create(UpdateConfig.getConfig());
    }

    public static UpdateBuilder create(UpdateConfig config) {
        return new UpdateBuilder(config);
    }

    public UpdateBuilder setFileChecker(FileChecker fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public UpdateBuilder setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    public FileChecker getFileChecker() {
        return fileChecker != null ? fileChecker : config.getFileChecker();
    }

    public DownloadNotifier getDownloadNotifier() {
        return downloadNotifier != null ? downloadNotifier : config.getDownloadNotifier();
    }

    public RestartHandler getRestartHandler() {
        return config.getRestartHandler();
    }

    public UpdateConfig getConfig() {
        return config;
    }
}
