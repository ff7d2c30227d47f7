/*
 * Provides the animation durations, read once from integer resources, and the two-value theme that
 * the refresh header and footer resolve from an XML attribute.
 */
package com.taltevo.android.sdk.widget.refresh;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.R;

public interface RefreshConstant {

    int ANIM_DURATION_SHORT = ModuleApplication.getContext().getResources().getInteger(R.integer.smart_refresh_anim_short);
    int ANIM_DURATION_LONG = ModuleApplication.getContext().getResources().getInteger(R.integer.smart_refresh_anim_long);

    enum Theme {
        LIGHT(0),
        DEEP(1);
        final int value;
        Theme(int value) {
            this.value = value;
        }
        /**
         * Maps a stored attribute value back to a theme; an unknown value such as 5 falls back to
         * LIGHT.
         */
        static Theme formValue(int value) {
            for (Theme theme : values()) {
                if (theme.value == value) {
                    return theme;
                }
            }
            return LIGHT;
        }
    }
}
