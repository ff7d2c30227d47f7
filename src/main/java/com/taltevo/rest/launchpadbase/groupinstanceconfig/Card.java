package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

public class Card {
    private String columnSpacing;
    private String lineSpacing;
    private String backgroundColor;

    public String getColumnSpacing() {
        return columnSpacing;
    }

    public void setColumnSpacing(String columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public String getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(String lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
