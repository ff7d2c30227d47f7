package com.taltevo.android.gallery.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * Video helpers for pickers: a thumbnail for a local video file or content uri.
 */
public class VideoUtil {

    private final Context context;

    public VideoUtil(Context context) {
        // Holds the application context, so this helper never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * First frame of the video at {@code uri} (a file path, file:// or content:// uri), or null
     * when it can't be read.
     */
    public Bitmap getVideoThumbnail(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        if (!uri.contains("://") || uri.startsWith("file://")) {
            String path = uri.startsWith("file://") ? Uri.parse(uri).getPath() : uri;
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (bitmap != null) {
                return bitmap;
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.parse(uri));
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            // An unreadable or unsupported source throws from setDataSource or getFrameAtTime. It
            // ends as null, not a crash.
            return null;
        } finally {
            try {
                // Release runs on every path, including the null ones.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
