/*
 * Detects whether the device has a tall screen and whether a navigation bar exists or is showing,
 * each by a separate route. The tall-screen check is computed once from the display's real size
 * and cached in two volatile static flags for the whole process. Navigation-bar detection uses
 * reflection into hidden platform classes, a framework boolean resource with a system property
 * override, gesture settings keys, or a scan of the activity's decor view. Reflection errors are
 * printed and the method returns the value it already holds.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenUtils {

    /**
     * Resource entry name that isNavigationBarExist looks for among the decor view's direct
     * children.
     */
    private static final String NAVIGATION = "navigationBarBackground";
    //vivo navigation gesture
    private static final String NAVIGATION_GESTURE = "navigation_gesture_on";
    //0 normal ,1 gesture
    private static final int NAVIGATION_GESTURE_OFF = 0;

    /**
     * The first call sets mHasCheckAllScreen before measuring, and every later call returns the
     * cached mIsAllScreenDevice whatever Context it is given.
     */
    private volatile static boolean mHasCheckAllScreen;
    private volatile static boolean mIsAllScreenDevice;

    /**
     * 判断是否是全面屏，结果只计算一次
     */
    public static boolean isAllScreenDevice(Context routeContext) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager windowManager = (WindowManager) routeContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            // getRealSize reports the full display size without subtracting system bars; the
            // shorter side is taken as width so orientation does not change the ratio.
            display.getRealSize(point);
            float width, height;
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            // Example: 1080 by 2340 gives 2340 / 1080 ≈ 2.17, at least 1.97, so true; 1080 by 1920
            // gives about 1.78, so false.
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }


        return mIsAllScreenDevice;
    }

    /**
     * 返回是否打开
     */
    public static boolean isOpenNavigationBar(Activity activity) {
        // Delegates unchanged, so both names give the same answer.
        return isNavigationBarExist(activity);
    }

    /**
     * 是否有虚拟导航栏，不一定显示
     */
    public static boolean deviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        try {
            // WindowManagerGlobal is not public API, so it is reached by reflection; a missing
            // class or method, a null service or a null result all end in the catch and leave
            // false.
            Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerService = windowManagerGlobalClass.getDeclaredMethod("getWindowManagerService");
            getWindowManagerService.setAccessible(true);
            Object windowManagerService = getWindowManagerService.invoke(null);
            Class<?> windowManagerClass = windowManagerService.getClass();
            Method hasNavigationBarMethod = windowManagerClass.getDeclaredMethod("hasNavigationBar");
            hasNavigationBarMethod.setAccessible(true);
            hasNavigationBar = (Boolean) hasNavigationBarMethod.invoke(windowManagerService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * vivo手势导航
     */
    public static boolean vivoNavigationGestureEnabled(Context context) {
        // A missing key reads as NAVIGATION_GESTURE_OFF; any non-zero value counts as gesture
        // navigation being on.
        int val = Settings.Secure.getInt(context.getContentResolver(), NAVIGATION_GESTURE, NAVIGATION_GESTURE_OFF);
        return val != 0;
    }

    /**
     * 小米手势导航
     */
    public static boolean xiaomiNaviagtionGestureEnabled(Context context) {
        // Settings.Global exists from API 17, so older platforms report false; a missing key reads
        // as 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int val = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
            return val != 0;
        }
        return false;
    }


    /**
     * 检查是否存在虚拟按键栏
     */
    public static boolean hasNavigationBar(Context context) {
        int id;
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Starts from the framework's config_showNavigationBar resource when it exists; an id of 0
        // means not found and leaves false.
        id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The qemu.hw.mainkeys property overrides the resource: 1 forces false, 0 forces true,
            // and any other or empty value keeps the resource result. get is static, so the
            // receiver passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * 判断虚拟导航栏是否显示
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                // Only direct children are checked, and views with NO_ID are skipped before
                // getResourceEntryName is asked for a name.
                if (vp.getChildAt(i).getId() != View.NO_ID && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
