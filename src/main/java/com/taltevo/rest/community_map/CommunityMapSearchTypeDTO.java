package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

public class CommunityMapSearchTypeDTO {
    private String name;
    /**
     * contentType is plain text. CommunityMapSearchContentType.fromCode turns it into a constant
     * and gives null when nothing matches.
     */
    private String contentType;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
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
