package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * One personal-center entry with a name, an icon URL and a link URL. showable and type are Byte
 * codes whose values are not defined here. All fields may be null.
 */
public class PersonalCenterSettingDTO {
    private String linkUrl;
    private Byte showable;
    private String name;
    private Byte type;
    private String iconUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Byte getShowable() {
        return showable;
    }

    public void setShowable(Byte showable) {
        this.showable = showable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
