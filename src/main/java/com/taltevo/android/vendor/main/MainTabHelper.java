package com.taltevo.android.vendor.main;

import android.content.Context;
import android.content.res.TypedArray;

import com.taltevo.android.R;

public class MainTabHelper {

    private static int[] mDefaultNormalIconResIds;
    private static int[] mDefaultPressedIconResIds;

    public static synchronized Integer getDefaultNormalIconRes(Context context, int index) {

        if (null == context) {
            return null;
        }

        if (null == mDefaultNormalIconResIds) {
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.main_tab_default_normal_icon);
            int length = typedArray.length();
            mDefaultNormalIconResIds = new int[length];
            for (int i = 0; i < length; ++i) {
                mDefaultNormalIconResIds[i] = typedArray.getResourceId(i, 0);
            }
            typedArray.recycle();
        }

        if (index < 0 || index >= mDefaultNormalIconResIds.length) {
            return null;
        }
        return mDefaultNormalIconResIds[index];
    }

    public static synchronized Integer getDefaultPressedIconRes(Context context, int index) {

        if (null == context) {
            return null;
        }

        if (null == mDefaultPressedIconResIds) {
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.main_tab_default_pressed_icon);
            int length = typedArray.length();
            mDefaultPressedIconResIds = new int[length];
            for (int i = 0; i < length; ++i) {
                mDefaultPressedIconResIds[i] = typedArray.getResourceId(i, 0);
            }
            typedArray.recycle();
        }

        if (index < 0 || index >= mDefaultPressedIconResIds.length) {
            return null;
        }
        return mDefaultPressedIconResIds[index];
    }
}
