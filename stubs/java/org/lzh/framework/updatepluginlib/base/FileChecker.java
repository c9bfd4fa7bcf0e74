/*
 * Stand-in for UpdatePlugin's base.FileChecker (see model.Update): decides whether an APK already
 * on disk can be used instead of downloading, and checks the file before it is installed.
 */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

public abstract class FileChecker {

    protected Update update;
    protected File file;

    final void attach(Update update, File file) {
        this.update = update;
        this.file = file;
    }

    /** Only asked when the file exists: true means it is the right APK and need not be downloaded. */
    protected abstract boolean onCheckBeforeDownload() throws Exception;

    /** Throws when the downloaded file must not be installed. */
    protected abstract void onCheckBeforeInstall() throws Exception;

    /** Returns true when an APK already on disk passes {@link #onCheckBeforeDownload()}. */
    public final boolean checkBeforeDownload(Update update, File file) {
        attach(update, file);
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            return onCheckBeforeDownload();
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs {@link #onCheckBeforeInstall()}; its exception is passed on. */
    public final void checkBeforeInstall(Update update, File file) throws Exception {
        attach(update, file);
        onCheckBeforeInstall();
    }
}
