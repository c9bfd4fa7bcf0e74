package com.ralrotix.sn.user.util;

import java.io.IOException;

public class ShellPermissionHelper {

    /**
     * Makes the file readable by all (the installer reads it) but writable only by the app. The
     * chmod process is not awaited, so the mode may change after this returns.
     */
    public static void grantAllPermissions(String absolutePath) {
        String[] command = {"chmod", "644", absolutePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
