package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Summary of one community as carried in the community responses. All fields are boxed and may be
 * null.
 */
public class CommunityInfoDTO {
    private Long id;
    private String aliasName;
    private String name;
    /**
     * Held as a raw Byte. Nothing here checks it against a set of allowed codes.
     */
    private Byte communityType;
    /**
     * capitalPinyin and fullPinyin are independent strings, and neither is derived from name here.
     */
    private String capitalPinyin;
    /**
     * The flags are raw Bytes rather than TrueOrFalseFlag values, so any byte can be stored.
     */
    private Byte apartmentFlag;
    private Byte siteFlag;
    private String backgroundImgUrl;
    private String fullPinyin;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

    public Byte getApartmentFlag() {
        return apartmentFlag;
    }

    public void setApartmentFlag(Byte apartmentFlag) {
        this.apartmentFlag = apartmentFlag;
    }

    public Byte getSiteFlag() {
        return siteFlag;
    }

    public void setSiteFlag(Byte siteFlag) {
        this.siteFlag = siteFlag;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
