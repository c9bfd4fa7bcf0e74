/*
 * Returns a File named fileName in the app's external downloads directory, first deleting any file
 * already there so the caller writes a fresh one.
 */
package com.ralrotix.sn.user.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DownloadFileHelper {
    public static File getDownloadFile(Context context, String fileName) {
        File targetFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        return targetFile;
    }
}
