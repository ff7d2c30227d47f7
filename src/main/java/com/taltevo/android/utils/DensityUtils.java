/*
 * Converts between px, dp and sp and reports screen size and system bar heights, reading display
 * metrics from one static, application-level Resources object. That object is filled by init, or
 * else lazily by checkResources from the first non-null context passed to a converter or size
 * method. Bar heights come from framework dimension resources, the activity theme, or window
 * geometry, depending on the API level.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class DensityUtils {

    /**
     * Shared by every conversion and size method. checkResources only fills it while it is null,
     * whereas init overwrites it.
     */
    private static Resources mApplicationResources;

    /**
     * A null application leaves any value already cached untouched.
     */
    public static void init(Application application) {
        if (application != null) {
            mApplicationResources = application.getResources();
        }
    }

    /**
     * Lets the helpers work without init by seeding the cache from the context's application
     * context. If init never ran and the context is null, the cache stays null for the caller's
     * next line.
     */
    private static void checkResources(Context context) {

        if (mApplicationResources == null && context != null) {
            mApplicationResources = context.getApplicationContext().getResources();
        }
    }

    /**
     * Returns 0 for a null or finishing activity.
     */
    public static int getStatusBarHeight(Activity activity) {

        int statusBarHeight = 0;

        if (activity == null || activity.isFinishing()) {
            return statusBarHeight;
        }

        // On API 18 and below, the height is taken as the top edge of the decor view's visible
        // display frame.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//4.3及以下用这种方式获取statusbar高度
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
        } else {
            // Newer versions read the framework dimension status_bar_height. getIdentifier returns
            // 0 when it is absent, which leaves the result at 0.
            checkResources(activity);
            int resourceId = mApplicationResources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = mApplicationResources.getDimensionPixelSize(resourceId);
            }
        }

        return statusBarHeight;
    }

    public static int getActionBarHeight(Activity activity) {

        int actionBarHeight = 0;
        if (activity == null || activity.isFinishing()) {
            return actionBarHeight;
        }

        TypedValue typedValue = new TypedValue();
        // The height comes from the activity theme's actionBarSize and is converted with the
        // activity's own metrics, not the cached ones. If the theme cannot resolve it, the result
        // is 0.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    public static int getNavigationBarHeight(Activity activity) {

        int navigationBarHeight = 0;

        // Returns 0 at once when no navigation bar is detected.
        boolean isShow = isNavigationBarShow(activity);
        if (!isShow) {
            return navigationBarHeight;
        }

        if (activity == null || activity.isFinishing()) {
            return navigationBarHeight;
        }

        checkResources(activity);
        // Reads the framework dimension navigation_bar_height through the cached Resources.
        int resourceId = mApplicationResources.getIdentifier("navigation_bar_height", "dimen", "android");
        navigationBarHeight = mApplicationResources.getDimensionPixelSize(resourceId);

        return navigationBarHeight;
    }

    /**
     * 判断Android是否有虚拟按键存在
     */
    public static boolean isNavigationBarShow(Activity activity) {

        boolean isShow = false;
        // On API 17 and up, only the heights are compared. For example, a real height of 1920 with
        // a usable height of 1794 means a bar is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            //实际高度与可用高度不同即认为有虚拟按键
            isShow = realSize.y != size.y;
        } else {
            //既没有实体菜单键也没有返回键时认为有虚拟按键
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            // Before API 17, a bar is assumed only when the device reports neither a permanent
            // menu key nor a back key.
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            isShow = !menu && !back;
        }
        return isShow;
    }

    /**
     * Width and height come from the cached Resources, so they follow the current orientation's
     * metrics.
     */
    public static int displayWidth(Context context) {
        checkResources(context);
        return mApplicationResources.getDisplayMetrics().widthPixels;
    }
    public static int displayHeight(Context context) {
        checkResources(context);
        return mApplicationResources.getDisplayMetrics().heightPixels;
    }
    public static int px2dp(Context context, float pxValue) {
        checkResources(context);
        // The result rounds half up for positive input. For example, at density 2.75, 100px gives
        // 36.36 + 0.5, which truncates to 36dp.
        final float scale = mApplicationResources.getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        checkResources(context);
        // At density 2.75, 16dp gives 44 + 0.5, which truncates to 44px.
        final float scale = mApplicationResources.getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        checkResources(context);
        // scaledDensity includes the user's font-size setting, so sp results differ from dp ones
        // when that setting is not default.
        final float fontScale = mApplicationResources.getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        checkResources(context);
        final float fontScale = mApplicationResources.getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static String getScreenDensityDisplay(Context context) {
        // Produces "width*height", for example "1080*1920".
        return displayWidth(context)+"*"+displayHeight(context);
    }
}
