package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

/**
 * Instance config shape for a Banners group.
 */
public class Banners {
    /**
     * paddingFlag, showDots and autoScroll are Byte codes rather than booleans. Null means unset.
     */
    private Byte paddingFlag;
    /**
     * Boxed Doubles, so either ratio may be null. Nothing here checks for zero or negative values.
     */
    private Double widthRatio;
    private Double heightRatio;
    private Byte showDots;
    private Byte autoScroll;

    public Byte getPaddingFlag() {
        return paddingFlag;
    }

    public void setPaddingFlag(Byte paddingFlag) {
        this.paddingFlag = paddingFlag;
    }

    public Double getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(Double widthRatio) {
        this.widthRatio = widthRatio;
    }

    public Double getHeightRatio() {
        return heightRatio;
    }

    public void setHeightRatio(Double heightRatio) {
        this.heightRatio = heightRatio;
    }

    public Byte getShowDots() {
        return showDots;
    }

    public void setShowDots(Byte showDots) {
        this.showDots = showDots;
    }

    public Byte getAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(Byte autoScroll) {
        this.autoScroll = autoScroll;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
