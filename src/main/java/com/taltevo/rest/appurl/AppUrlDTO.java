package com.taltevo.rest.appurl;

import com.taltevo.util.StringHelper;

/**
 * Display data for an app. Name, description and two URL strings, one for the link and one for the
 * logo; neither URL is validated here.
 */
public class AppUrlDTO {
    private String name;
    private String description;
    private String linkUrl;
    private String logoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
