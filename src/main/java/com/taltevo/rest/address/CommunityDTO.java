package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * One community record. defaultForumId is a separate boxed field and may be null even when id is
 * set.
 */
public class CommunityDTO {
    private String name;
    private Long id;
    private String cityName;
    private Long cityId;
    private Long defaultForumId;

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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getDefaultForumId() {
        return defaultForumId;
    }

    public void setDefaultForumId(Long defaultForumId) {
        this.defaultForumId = defaultForumId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
