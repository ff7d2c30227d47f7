package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

public class LaunchPadLayoutDTO {
    /**
     * layoutJson stays a raw string. No parsing or validation happens in this class.
     */
    private String layoutJson;
    private Long id;
    /**
     * type is a raw Byte code with no enum mapping in this class.
     */
    private Byte type;
    private String bgColor;

    public String getLayoutJson() {
        return layoutJson;
    }

    public void setLayoutJson(String layoutJson) {
        this.layoutJson = layoutJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
