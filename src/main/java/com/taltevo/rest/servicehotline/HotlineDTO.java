package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

/**
 * One hotline entry; contact, avatar and description are free strings that are not validated here.
 */
public class HotlineDTO {
    private String name;
    private String contact;
    private String avatar;
    private String description;
    /**
     * Boxed Long, null until set.
     */
    private Long userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
