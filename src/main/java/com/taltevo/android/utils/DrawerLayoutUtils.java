package com.taltevo.android.utils;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

/**
 * DrawerLayout tweaks.
 */
public class DrawerLayoutUtils {

    /**
     * Sets the gap a fully open drawer leaves at the side (DrawerLayout keeps 64dp by default).
     */
    public static void setMinDrawerMargin(DrawerLayout drawerLayout, int marginPx) {
        if (drawerLayout == null) {
            return;
        }
        try {
            // Reflection on a private DrawerLayout field. If the field is not found, the exception
            // is dropped and the default margin stays.
            Field field = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            field.setAccessible(true);
            field.setInt(drawerLayout, marginPx);
            // A new layout pass is needed for the changed margin to apply to a drawer that is
            // already open.
            drawerLayout.requestLayout();
        } catch (Exception ignored) {
        }
    }
}
