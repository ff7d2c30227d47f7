package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * Carries two codes: code is an Integer and regionCode a String. They are separate fields, and
 * nothing here keeps them consistent.
 */
public class RegionCodeDTO {
    private Integer code;
    private String firstLetter;
    private String regionCode;
    /**
     * hotFlag is a raw Byte, null when unset.
     */
    private Byte hotFlag;
    private String name;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public Byte getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(Byte hotFlag) {
        this.hotFlag = hotFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
