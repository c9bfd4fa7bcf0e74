/*
 * Thin static entry points that open the image selector by forwarding to
 * ImageSelectorActivity.start.
 */
package com.donkingliang.imageselector.util;

import android.app.Activity;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelectorLauncher {



    /**
     * Same as startWithSelected with no preselected paths (null).
     */
    public static void start(Activity context, int requestCode, boolean showCamera, int maxSelectCount) {
         startWithSelected(context, requestCode, showCamera, maxSelectCount, null);
    }

    /**
     * Passes every argument through unchanged.
     */
    public static void startWithSelected(Activity context, int requestCode, boolean showCamera, int maxSelectCount, ArrayList<String> selected) {
        ImageSelectorActivity.start(context, requestCode, showCamera, maxSelectCount, selected);
    }

}
