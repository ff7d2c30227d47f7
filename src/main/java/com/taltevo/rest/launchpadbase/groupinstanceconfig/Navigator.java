package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

public class Navigator {
    private String paddingLeft;
    private String paddingTop;
    private String paddingRight;
    private String paddingBottom;
    private String backgroundColor;
    private String lineSpacing;
    private String columnSpacing;
    private Integer itemShowNum;

    public String getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(String paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public String getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(String paddingTop) {
        this.paddingTop = paddingTop;
    }

    public String getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(String paddingRight) {
        this.paddingRight = paddingRight;
    }

    public String getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(String paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(String lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public String getColumnSpacing() {
        return columnSpacing;
    }

    public void setColumnSpacing(String columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public Integer getItemShowNum() {
        return itemShowNum;
    }

    public void setItemShowNum(Integer itemShowNum) {
        this.itemShowNum = itemShowNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
