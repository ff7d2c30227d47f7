/*
 * Subclass of the AndroidX SearchView whose constructors each use reflection to set the
 * blue_color_cursor drawable as the cursor of its query text field.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.lang.reflect.Field;

public class SearchView extends androidx.appcompat.widget.SearchView {
    public SearchView(Context context) {
        super(context);
        setBlueCursor();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBlueCursor();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBlueCursor();
    }

    private void setBlueCursor() {
        try {
            // The private query field is looked up on the AndroidX class, because getDeclaredField
            // only sees fields declared on that exact class, not on this subclass.
            Class<?> clazz = Class.forName("androidx.appcompat.widget.SearchView");
            Field textField = clazz.getDeclaredField("mSearchSrcTextView");
            textField.setAccessible(true);
            TextView textView = (TextView) textField.get(this);
            Class<?>[] classes = clazz.getDeclaredClasses();
            for (Class<?> claz : classes) {
                Log.e("TAG", claz.toString());
                if (claz.toString().endsWith("androidx.appcompat.widget.SearchView$SearchAutoComplete")) {
                    // Four getSuperclass steps up from SearchAutoComplete reach the platform
                    // TextView, which declares mCursorDrawableRes.
                    Field field = claz.getSuperclass().getSuperclass()
                            .getSuperclass().getSuperclass()
                            .getDeclaredField("mCursorDrawableRes");
                    field.setAccessible(true);
                    field.set(textView, R.drawable.blue_color_cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "ERROR setCursorIcon = " + e.toString());
        }
    }
}
