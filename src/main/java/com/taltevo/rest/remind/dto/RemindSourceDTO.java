package com.taltevo.rest.remind.dto;

import com.taltevo.util.StringHelper;

/**
 * Describes a remind source by sourceType, sourceName and color. color is a free String, and no
 * format is checked here.
 */
public class RemindSourceDTO {
    private String sourceType;
    private String sourceName;
    private String color;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
