/*
 * Applies a color or color state list tint to drawables through DrawableCompat, either returning
 * the tinted drawable or setting it back as a view's background.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtils {

    public static void tintViewBackground(View view, int color) {
        if (view != null && view.getBackground() != null) {
            Drawable backgroundDrawable = view.getBackground();
            // mutate() comes first so the tint does not spread to other drawables sharing the same
            // loaded state; wrap may return a different object, which is why it is set back on the
            // view.
            backgroundDrawable = DrawableCompat.wrap(backgroundDrawable.mutate());
            DrawableCompat.setTint(backgroundDrawable, color);
            // setBackground exists from API 16; older platforms use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                view.setBackgroundDrawable(backgroundDrawable);
            else
                view.setBackground(backgroundDrawable);
        }
    }

    public static Drawable tintDrawable(Drawable backgroundDrawable, int color) {
        // The drawable must be non-null, and callers must use the returned drawable, since wrap
        // may return a new object.
        backgroundDrawable = DrawableCompat.wrap(backgroundDrawable.mutate());
        DrawableCompat.setTint(backgroundDrawable, color);
        return backgroundDrawable;
    }

    public static Drawable tintDrawableStateList(Drawable backgroundDrawable, ColorStateList csl) {
        backgroundDrawable = DrawableCompat.wrap(backgroundDrawable.mutate());
        DrawableCompat.setTintList(backgroundDrawable, csl);
        return backgroundDrawable;
    }

    public static Drawable tintDrawableRes(Context context, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        drawable = tintDrawable(drawable, ContextCompat.getColor(context, colorRes));
        // Bounds are set to the drawable's minimum size so it can be drawn where nothing else
        // assigns its bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

}
