package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Community record with its city id and city name stored side by side. cityName is not looked up
 * from cityId here.
 */
public class CommunityDoc {
    /**
     * Stored exactly as given; no pinyin is computed here.
     */
    private String capitalPinyin;
    private String name;
    private Long id;
    private Long cityId;
    private String cityName;

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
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

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
