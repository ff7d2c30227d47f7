package com.taltevo.android.support.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Tells when the user takes a screenshot: watches the media store for new images whose path or
 * name looks like a screenshot and that were added moments ago.
 */
public class ScreenshotDetector {

    public interface OnScreenshotListener {
        void onShot(String imagePath);
    }

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏", "截图"};
    private static final long MAX_AGE_SECONDS = 10;
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnScreenshotListener mListener;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    private String mLastPath;

    public static ScreenshotDetector newInstance(Context context) {
        return new ScreenshotDetector(context);
    }

    private ScreenshotDetector(Context context) {
        // The application context keeps the detector from holding an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setListener(OnScreenshotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        // Guards against registering the observers twice.
        if (mExternalObserver != null) {
            return;
        }
        mInternalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        mExternalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentResolver resolver = mContext.getContentResolver();
        // True also reports changes to single image URIs below the collection.
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }

    public void stopListen() {
        ContentResolver resolver = mContext.getContentResolver();
        if (mInternalObserver != null) {
            resolver.unregisterContentObserver(mInternalObserver);
            mInternalObserver = null;
        }
        if (mExternalObserver != null) {
            resolver.unregisterContentObserver(mExternalObserver);
            mExternalObserver = null;
        }
    }

    private void handleChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Newest first. Only the first row is checked.
            cursor = mContext.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            long dateAdded = cursor.getLong(2);
            // A repeated notification for the same image is reported once. A null path is reported
            // each time.
            if (isScreenshot(path, name, dateAdded) && (path == null || !path.equals(mLastPath))) {
                mLastPath = path;
                if (mListener != null) {
                    mListener.onShot(path);
                }
            }
        } catch (Exception e) {
            // no permission to read the media store: nothing to tell
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    static boolean isScreenshot(String path, String name, long dateAddedSeconds) {
        // DATE_ADDED is in seconds, so milliseconds are divided down.
        long now = System.currentTimeMillis() / 1000;
        // abs gives a window of 10 seconds on both sides, so clock differences in either direction
        // pass.
        if (Math.abs(now - dateAddedSeconds) > MAX_AGE_SECONDS) {
            return false;
        }
        // Locale.ENGLISH keeps the lowering of case the same on every device locale.
        String text = ((path == null ? "" : path) + " " + (name == null ? "" : name)).toLowerCase(Locale.ENGLISH);
        for (String keyword : KEYWORDS) {
            if (text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri mUri;

        MediaObserver(Uri uri) {
            // The main-looper handler makes the query and the listener run on the main thread.
            super(mHandler);
            mUri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleChange(mUri);
        }
    }
}
