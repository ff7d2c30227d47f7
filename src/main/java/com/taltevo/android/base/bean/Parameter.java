/*
 * A mutable holder for navigation bar settings: title, subtitle, drop-down arrow, bar type,
 * back-arrow type and an optional background color. BaseActionBar.setParameter applies one all at
 * once, and BaseActionBar keeps its own instance updated as its individual setters run.
 */
package com.taltevo.android.base.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Parameter {
    public static final int NORMAL = 0;
    public static final int CLOSE = 1;

    /**
     * Shares the value 1 with CLOSE. The two IntDef annotations keep Type and BackType apart only
     * for source checks, since their retention is SOURCE.
     */
    public static final int TRANSPARENT = 1;

    @IntDef({NORMAL, CLOSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @IntDef({NORMAL, TRANSPARENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BackType {
    }

    private String title;
    private String subtitle;
    private boolean isDropDownBox;
    private int type = NORMAL;
    private int backArrowType = NORMAL;
    /**
     * Boxed so that null means "leave the current background"; BaseActionBar.setBackgroundColor
     * skips null.
     */
    private Integer backgroundColor;


    public Parameter() {
        this.title = "";
    }

    public String getTitle() {
        // Never returns null, even after setTitle(null).
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isDropDownBox() {
        return isDropDownBox;
    }

    public void setDropDownBox(boolean dropDownBox) {
        isDropDownBox = dropDownBox;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackArrowType() {
        return backArrowType;
    }

    public void setBackArrowType(int backArrowType) {
        this.backArrowType = backArrowType;
    }
}
