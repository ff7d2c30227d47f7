/*
 * Holds the image editor's shared static state. init copies the navigation bar and status bar
 * heights of the given activity into static fields. The current edit activity is kept in a static
 * reference until destroy clears it.
 */
package com.taltevo.android.sdk.image;

import android.app.Activity;

import com.taltevo.android.utils.DensityUtils;

public class ImageApp {

    public static final boolean DEBUG = false;

    public static int navigationBarHeight;
    public static int statusBarHeight;

    public static Activity mImageEditActivity;

    /**
     * Call this before reading the two height fields, because until then they hold 0.
     */
    public static void init(Activity activity) {
        navigationBarHeight = DensityUtils.getNavigationBarHeight(activity);
        statusBarHeight = DensityUtils.getStatusBarHeight(activity);
    }

    public static void setImageEditActivity(IMGEditBaseActivity mImageEditActivity) {
        ImageApp.mImageEditActivity = mImageEditActivity;
    }

    public static Activity getImageEditActivity() {
        return mImageEditActivity;
    }

    /**
     * 销毁时要主动把引用置null
     */
    public static void destroy() {
        ImageApp.mImageEditActivity = null;
    }
}
