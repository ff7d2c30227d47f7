package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

/**
 * Instance config shape for a Bulletins group.
 */
public class Bulletins {
    /**
     * Boxed Integers with no range check, so null, zero or negative counts are accepted.
     */
    private Integer rowCount;
    private Integer noticeCount;
    /**
     * style and shadow are Byte codes. Null means unset.
     */
    private Byte style;
    private String iconUrl;
    private Byte shadow;

    public Integer getRowCount() {
        return rowCount;
    }

    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }

    public Integer getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(Integer noticeCount) {
        this.noticeCount = noticeCount;
    }

    public Byte getStyle() {
        return style;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Byte getShadow() {
        return shadow;
    }

    public void setShadow(Byte shadow) {
        this.shadow = shadow;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
