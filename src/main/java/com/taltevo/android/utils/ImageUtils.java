package com.taltevo.android.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;

/**
 * Decoding of local images at a reduced size.
 */
public class ImageUtils {

    /**
     * How the size limit of decodeThumbnail applies: MIN_SIDE limits the shorter side, MAX_SIZE
     * the longer one.
     */
    public enum Limit {
        MIN_SIDE, MAX_SIZE
    }

    /**
     * The image's bounds and type (nothing decoded), or null when the file is not an image.
     */
    public static BitmapFactory.Options decodeOptions(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file BitmapFactory cannot read leaves outWidth and outHeight at -1 or 0.
        return options.outWidth > 0 && options.outHeight > 0 ? options : null;
    }

    /**
     * Largest power of two whose reduced size is still at least reqWidth x reqHeight. E.g.
     * 4000x3000 with req 1000x700 gives 4 (1000x750); 8 would give 500x375.
     */
    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        // If either requested side is 0 or negative, the loop never runs and the sample stays 1.
        while ((reqWidth > 0 && width / (sample * 2) >= reqWidth) && (reqHeight > 0 && height / (sample * 2) >= reqHeight)) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * The file decoded at a power-of-two reduction that still covers width x height.
     */
    public static Bitmap decodeFile(int width, int height, File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = decodeOptions(file.getAbsolutePath());
        if (options == null) {
            return null;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
        return BitmapFactory.decodeFile(file.getAbsolutePath(), decode);
    }

    /**
     * Limits the shorter side.
     */
    public static Bitmap decodeThumbnail(String path, int size) {
        return decodeThumbnail(path, size, Limit.MIN_SIDE);
    }

    /**
     * The image scaled so that the limited side is at most size pixels (never enlarged).
     */
    public static Bitmap decodeThumbnail(String path, int size, Limit limit) {
        BitmapFactory.Options options = decodeOptions(path);
        if (options == null || size <= 0) {
            return null;
        }
        int side = limit == Limit.MAX_SIZE ? Math.max(options.outWidth, options.outHeight)
                : Math.min(options.outWidth, options.outHeight);
        // First a cheap power-of-two reduction that keeps the side at least size. E.g. side 3000,
        // size 500 gives sample 4 (750); 8 would give 375.
        int sample = 1;
        while (side / (sample * 2) >= size) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            return null;
        }
        int decodedSide = limit == Limit.MAX_SIZE ? Math.max(bitmap.getWidth(), bitmap.getHeight())
                : Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Images already at or below size are returned as decoded, so they are never enlarged.
        if (decodedSide <= size) {
            return bitmap;
        }
        // Exact scaling of the rest, e.g. 750 down to 500 with scale 0.667. Math.max(1, ...) keeps
        // a very thin side from rounding to 0.
        float scale = (float) size / decodedSide;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // createScaledBitmap may return the same bitmap; only a separate source is recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Saves the bitmap to the gallery; the content url of the new image, or null.
     */
    @SuppressWarnings("deprecation")
    public static String insertImage(ContentResolver resolver, Bitmap bitmap, String title, String description) {
        if (resolver == null || bitmap == null) {
            return null;
        }
        return MediaStore.Images.Media.insertImage(resolver, bitmap, title, description);
    }
}
