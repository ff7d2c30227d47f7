package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * An address site: an id plus three separate name strings. All fields are boxed, so any of them
 * may be null.
 */
public class AddressSiteDTO {
    private String communityName;
    private String wholeAddressName;
    private String name;
    private Long id;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getWholeAddressName() {
        return wholeAddressName;
    }

    public void setWholeAddressName(String wholeAddressName) {
        this.wholeAddressName = wholeAddressName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
