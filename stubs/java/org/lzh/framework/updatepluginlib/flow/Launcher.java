/*
 * Stand-in for UpdatePlugin's flow.Launcher (see model.Update): runs an update's download. The
 * APK is fetched with HttpURLConnection on a background thread into the app's cache folder;
 * start, progress, completion and errors reach the notifier's callback (and the RestartHandler)
 * on the main thread; the FileChecker is asked before downloading and before installing, and the
 * checked APK is handed to the system installer.
 */
package org.lzh.framework.updatepluginlib.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub always downloads with HttpURLConnection and names the APK itself, where the library
 * takes the download worker, the file creator and the install strategy from the UpdateBuilder.
 */
public final class Launcher {

    private static final String TAG = "UpdatePlugin";
    private static final Launcher INSTANCE = new Launcher();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Launcher() {
    }

    public static Launcher getInstance() {
        return INSTANCE;
    }

    /** Downloads the update's APK (unless the FileChecker accepts one already on disk) and installs it. */
    public void launchDownload(final Update update, final UpdateBuilder builder) {
        Activity activity = ActivityManager.get().topActivity();
        Context context = activity != null ? activity.getApplicationContext()
                : ActivityManager.get().getApplicationContext();
        final List<DownloadCallback> callbacks = new ArrayList<>();
        DownloadNotifier notifier = builder.getDownloadNotifier();
        if (notifier != null) {
            DownloadCallback callback = notifier.create(update, activity);
            if (callback != null) {
                callbacks.add(callback);
            }
        }
        if (builder.getRestartHandler() != null) {
            callbacks.add(builder.getRestartHandler());
        }
        final FileChecker checker = builder.getFileChecker();
        final Dispatcher dispatcher = new Dispatcher(callbacks);

        if (context == null || TextUtils.isEmpty(update.getUpdateUrl())) {
            dispatcher.start();
            dispatcher.error(new IllegalArgumentException(context == null
                    ? "No application context to download into" : "The update has no URL"));
            return;
        }
        final Context appContext = context;
        final File apk = apkFile(appContext, update);
        dispatcher.start();
        if (checker != null && checker.checkBeforeDownload(update, apk)) {
            // The APK already on disk is the right one.
            dispatcher.progress(apk.length(), apk.length());
            finish(appContext, update, apk, checker, dispatcher);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(update.getUpdateUrl(), apk, dispatcher);
                    finish(appContext, update, apk, checker, dispatcher);
                } catch (Throwable t) {
                    dispatcher.error(t);
                }
            }
        }, "UpdatePlugin-download").start();
    }

    private void finish(final Context context, final Update update, final File apk,
                        final FileChecker checker, final Dispatcher dispatcher) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatcher.complete(apk);
                try {
                    if (checker != null) {
                        checker.checkBeforeInstall(update, apk);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "The downloaded file failed its check and is not installed: " + apk, e);
                    return;
                }
                // This stub installs straight after the FileChecker passes, with no
                // InstallNotifier step before the install as in the library.
                install(context, apk);
            }
        });
    }

    /** The download target: the app's (external, else internal) cache folder, named after the update. */
    static File apkFile(Context context, Update update) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir = new File(dir, "update");
        String name = !TextUtils.isEmpty(update.getVersionName())
                ? "update_v_" + update.getVersionName()
                : "update_" + Integer.toHexString(update.getUpdateUrl().hashCode());
        return new File(dir, name + ".apk");
    }

    private static void download(String url, File target, Dispatcher dispatcher) throws IOException {
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File partial = new File(dir, target.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            URL location = new URL(url);
            for (int redirects = 0; ; redirects++) {
                connection = (HttpURLConnection) location.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(false);
                int code = connection.getResponseCode();
                if (code >= 300 && code < 400 && connection.getHeaderField("Location") != null && redirects < 5) {
                    location = new URL(location, connection.getHeaderField("Location"));
                    connection.disconnect();
                    continue;
                }
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Download failed: HTTP " + code + " for " + location);
                }
                break;
            }
            long total = connection.getContentLength();
            long current = 0;
            int lastPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    if (total <= 0 || percent != lastPercent) {
                        lastPercent = percent;
                        dispatcher.progress(current, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (total > 0 && current != total) {
                throw new IOException("Download incomplete: " + current + " of " + total + " bytes");
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("Cannot replace " + target);
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Cannot move the download to " + target);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (partial.exists()) {
                partial.delete();
            }
        }
    }

    /** Hands the APK to the system installer. */
    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(apk);
        // From Android 7 a file: URI may not leave the app: a FileProvider the app declares at
        // "<package>.fileprovider" shares the file instead.
        String authority = context.getPackageName() + ".fileprovider";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            try {
                uri = FileProvider.getUriForFile(context, authority, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "The FileProvider " + authority + " does not share " + apk, e);
            }
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "No installer could take " + apk, e);
        }
    }

    /** Delivers the download's events to every callback on the main thread. */
    private final class Dispatcher {
        private final List<DownloadCallback> callbacks;

        Dispatcher(List<DownloadCallback> callbacks) {
            this.callbacks = callbacks;
        }

        void start() {
            post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadCallback callback : callbacks) {
                        callback.onDownloadStart();
                    }
                }
            });
        }

        void progress(final long current, final long total) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadCallback callback : callbacks) {
                        callback.onDownloadProgress(current, total);
                    }
                }
            });
        }

        void complete(File file) {
            for (DownloadCallback callback : callbacks) {
                callback.onDownloadComplete(file);
            }
        }

        void error(final Throwable t) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadCallback callback : callbacks) {
                        callback.onDownloadError(t);
                    }
                }
            });
        }

        private void post(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }
}
