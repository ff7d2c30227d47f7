package com.taltevo.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.reflect.Method;

/**
 * Toolbar helpers.
 */
public class ToolBarUtils {

    /**
     * The back icon tinted with the colour resource.
     */
    public static Drawable getNavigationBackDrawable(Context context, int colorRes, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        // mutate() keeps the tint off other users of the same drawable resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        return wrapped;
    }

    /**
     * Makes an overflow menu show its items' icons (MenuBuilder.setOptionalIconsVisible).
     */
    public static void setOptionalIconsVisible(Menu menu) {
        if (menu == null) {
            return;
        }
        try {
            // Only a method declared on the menu's own class is found; on other menu classes the
            // call silently does nothing.
            Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(menu, true);
        } catch (Exception ignored) {
        }
    }
}
