/*
 * Stand-in for the XPermission library's XPermissionUtils (com.andsync.xpermission), which no
 * public Maven repository serves. Only the members the app calls, written from its callers: the
 * permissions are checked and asked through ContextCompat/ActivityCompat, and the listener gets
 * Android's real answer.
 */
package com.andsync.xpermission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class XPermissionUtils {

    /** Listeners of the requests still waiting for Android's answer, by request code. */
    private static final SparseArray<OnPermissionListener> pending = new SparseArray<>();
    /** The permissions last asked for, by request code. */
    private static final SparseArray<String[]> asked = new SparseArray<>();

    private XPermissionUtils() {
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        /**
         * @param deniedPermissions the permissions the user refused
         * @param alwaysDenied      true when at least one of them was refused with "don't ask again"
         *                          (Android would no longer show its dialog for it)
         */
        void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied);
    }

    /**
     * Asks for the permissions not yet granted; the listener hears at once when all are granted,
     * otherwise after Android's dialog, through {@link #onRequestPermissionsResult}.
     */
    public static void requestPermissions(Context context, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        List<String> denied = findDenied(context, permissions);
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            // Without an activity Android cannot show its dialog: the permissions stay refused.
            if (listener != null) {
                listener.onPermissionDenied(denied.toArray(new String[0]), false);
            }
            return;
        }
        pending.put(requestCode, listener);
        asked.put(requestCode, denied.toArray(new String[0]));
        ActivityCompat.requestPermissions(activity, asked.get(requestCode), requestCode);
    }

    /**
     * Asks Android again for permissions refused before; the answer goes to the listener of the
     * earlier request with the same request code.
     */
    public static void requestPermissionsAgain(Context context, String[] permissions, int requestCode) {
        Activity activity = findActivity(context);
        if (activity == null || permissions == null || permissions.length == 0) {
            return;
        }
        asked.put(requestCode, permissions);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * To be called from the activity's onRequestPermissionsResult. A cancelled request (empty
     * arrays) grants nothing: the permissions asked for and still not granted are refused.
     */
    public static void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        OnPermissionListener listener = pending.get(requestCode);
        if (listener == null) {
            return;
        }
        pending.remove(requestCode);
        if (permissions.length == 0) {
            permissions = findDenied(context, asked.get(requestCode, permissions)).toArray(new String[0]);
            grantResults = null;
        }
        List<String> denied = new ArrayList<>();
        boolean alwaysDenied = false;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults != null && i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[i])) {
                    alwaysDenied = true;
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            // Kept so that requestPermissionsAgain with this code reaches the same listener.
            pending.put(requestCode, listener);
            listener.onPermissionDenied(denied.toArray(new String[0]), alwaysDenied);
        }
    }

    private static List<String> findDenied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions == null) {
            return denied;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
