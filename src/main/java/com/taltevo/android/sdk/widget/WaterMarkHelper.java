package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.taltevo.android.gallery.module.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Stamps the current date and time in the lower-right corner of images, on a worker thread.
 * Each image is written as a JPEG copy in the app cache and returned as a new Image pointing at
 * the copy; an image that cannot be read is returned unchanged. The callback runs on the main
 * thread: waterMarkStart first, waterMarkCompleted with the results last.
 */
public class WaterMarkHelper {

    public interface SimpleCallback {
        void waterMarkStart();

        void waterMarkCompleted(ArrayList<Image> images);
    }

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public WaterMarkHelper(Context context) {
        // The application context is kept so the worker thread does not hold an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void waterMark(final ArrayList<Image> images, final SimpleCallback callback) {
        if (callback != null) {
            // waterMarkStart runs synchronously on the calling thread, before the worker starts.
            callback.waterMarkStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Image> result = new ArrayList<>();
                // A null list gives an empty result, which is still delivered.
                if (images != null) {
                    for (Image image : images) {
                        // The result keeps the input order and size; null entries stay null.
                        result.add(waterMark(image));
                    }
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.waterMarkCompleted(result);
                        }
                    }
                });
            }
        }, "WaterMarkHelper").start();
    }

    private Image waterMark(Image image) {
        if (image == null || image.urlPath == null) {
            return image;
        }
        Bitmap source = BitmapFactory.decodeFile(image.urlPath);
        if (source == null) {
            return image;
        }
        // The decoded bitmap may be immutable; Canvas needs a mutable ARGB_8888 copy.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        if (bitmap == null) {
            return image;
        }
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text is 1/24 of the width and at least 12 px. For example, 1200 px wide gives 50 px
        // text and a 25 px margin.
        paint.setTextSize(Math.max(bitmap.getWidth() / 24f, 12f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, bitmap.getWidth() - margin, bitmap.getHeight() - margin, paint);

        File dir = new File(mContext.getCacheDir(), "watermark");
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return image;
        }
        // The file name combines the current time in milliseconds and the path hash.
        File out = new File(dir, "wm_" + System.currentTimeMillis() + "_" + Math.abs(image.urlPath.hashCode()) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            // On a write error the original is returned, and finally still recycles the bitmap.
            return image;
        } finally {
            bitmap.recycle();
        }
        // Only these three fields are carried over to the new Image.
        Image marked = new Image(out.getAbsolutePath());
        marked.isChecked = image.isChecked;
        marked.index = image.index;
        marked.needCompress = image.needCompress;
        return marked;
    }
}
