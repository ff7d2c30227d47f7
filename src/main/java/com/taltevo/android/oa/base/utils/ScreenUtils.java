package com.taltevo.android.oa.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * An all-screen device has a screen at least 1.97 times as long as it is wide (18:9 and up).
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        // Taking min and max gives the same ratio in portrait and landscape. getRealSize includes
        // the system bars.
        float width = Math.min(point.x, point.y);
        float height = Math.max(point.x, point.y);
        // The width > 0 check guards the division. As an example, 1080x2160 gives 2.0 and passes.
        return width > 0 && height / width >= 1.97f;
    }

    /**
     * Whether the navigation bar shows: the system setting of gesture navigation says no, else the
     * window is compared with the real screen height.
     */
    public static boolean isOpenNavigationBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        // A non-zero force_fsg_nav_bar returns false before any measuring. When the setting is
        // unset, it reads as 0 and the height check decides.
        if (Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            return false;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor height is 0, so the app's display height is used instead.
        int visibleHeight = decor.getHeight() > 0 ? decor.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        // Any real height above the visible height counts as a bar. For example, 2340 real against
        // 2214 visible gives true.
        return real.heightPixels - visibleHeight > 0;
    }
}
