/*
 * Starts installing an apk file in one of two ways: by running the package manager command, or by
 * opening the system installer through an ACTION_VIEW intent.
 */
package com.ralrotix.sn.user.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Hands a downloaded apk to the installer.
 */
public class ApkInstallHelper {

    /**
     * silent: install with "pm install -r" (needs system rights); otherwise open the system installer.
     */
    public static void install(Context context, String apkPath, boolean silent) {
        if (silent) {
            try {
                // The process is only started and never waited on, so install returns before pm
                // finishes and the outcome is never checked.
                Runtime.getRuntime().exec(new String[]{"pm", "install", "-r", apkPath});
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed whenever the context passed in is not an Activity, for example an
        // application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest whose paths include
            // this file; if it does not, getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Without this read grant the installer could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
