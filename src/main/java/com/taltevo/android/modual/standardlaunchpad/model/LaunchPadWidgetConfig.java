package com.taltevo.android.modual.standardlaunchpad.model;

import com.taltevo.util.StringHelper;

/**
 * The part of a widget's instance config that every launchpad widget reads: its background colour
 * (hex, with or without '#') and the background's opacity from 0 to 1.
 */
public class LaunchPadWidgetConfig {
    /**
     * Null when the config gives no colour.
     */
    private String backgroundColor;
    /**
     * Stays fully opaque when never set. The setter does not clamp the value to 0..1.
     */
    private float backgroundAlpha = 1f;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(float backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
