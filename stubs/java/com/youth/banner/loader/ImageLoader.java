/*
 * Stand-in for the Banner library's ImageLoader (see BannerConfig): the app's subclass puts each
 * image (a URL, a resource id, ...) into the view the banner made for it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);

    /** The view one page shows its image in. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
