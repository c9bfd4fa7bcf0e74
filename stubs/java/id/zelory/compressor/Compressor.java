/*
 * Stand-in for Compressor (id.zelory.compressor): Maven Central serves only 2.x and later, which
 * have no getDefault(Context) nor an unchecked compressToFile(File), the 1.x members the app calls.
 * Written from the caller: the image is scaled down to fit 612x816 and saved as a JPEG of quality 80
 * in the app's cache folder "images".
 */
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {

    private static volatile Compressor defaultCompressor;

    private final Context context;
    private final float maxWidth = 612.0f;
    private final float maxHeight = 816.0f;
    private final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final int quality = 80;
    private final String destinationDirectoryPath;

    private Compressor(Context context) {
        this.context = context.getApplicationContext();
        this.destinationDirectoryPath = this.context.getCacheDir().getPath() + File.separator + "images";
    }

    public static Compressor getDefault(Context context) {
        if (defaultCompressor == null) {
            synchronized (Compressor.class) {
                if (defaultCompressor == null) {
                    defaultCompressor = new Compressor(context);
                }
            }
        }
        return defaultCompressor;
    }

    /**
     * Returns the compressed copy (same name, in the cache folder). When the image cannot be read or
     * written, the returned file does not exist.
     */
    public File compressToFile(File file) {
        File target = new File(destinationDirectoryPath, file.getName());
        try {
            Bitmap bitmap = decodeScaled(file);
            if (bitmap == null) {
                Log.e("Compressor", "Not an image that can be decoded: " + file);
                return target;
            }
            File dir = target.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            FileOutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(compressFormat, quality, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e("Compressor", "Cannot compress " + file, e);
            target.delete();
        }
        return target;
    }

    private Bitmap decodeScaled(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return null;
        }
        if (decoded.getWidth() == targetWidth && decoded.getHeight() == targetHeight) {
            return decoded;
        }
        return Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
    }
}
