/*
 * Holds the parts of a community that CommunityHelper saves to MMKV: the id, names, type, the two
 * flags, a full JSON copy of the source DTO, and display fields such as pinyin and a background
 * image. Its only logic is getDisplayName, which prefers the alias over the name.
 */
package com.taltevo.android.modual.address.standard;

import com.taltevo.android.utils.Utils;

import java.io.Serializable;

/**
 * 用于缓存CommunityInfoDTO
 */
public class CommunityModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4416785377839518168L;
    private Long id;
    private String name;
    private String aliasName;
    private Byte type;
    private String communityJson;
    /**
     * Primitive bytes default to 0 and cannot be null, unlike the boxed type field;
     * CommunityHelper compares them with TrueOrFalseFlag codes.
     */
    private byte apartmentFlag;
    private byte siteFlag;  //园区


    private String backgroundImgUrl;

    public String getDisplayName(){
        // Utils.isNullString decides whether the alias counts as set; if it does not, the name is
        // returned, and the name may itself be null.
        if(!Utils.isNullString(aliasName)){
            return aliasName;
        }
        return name;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getCommunityJson() {
        return communityJson;
    }

    public void setCommunityJson(String communityJson) {
        this.communityJson = communityJson;
    }

    public byte getApartmentFlag() {
        return apartmentFlag;
    }

    public void setApartmentFlag(byte serviceApartmentFlag) {
        this.apartmentFlag = serviceApartmentFlag;
    }

    public byte getSiteFlag() {
        return siteFlag;
    }

    public void setSiteFlag(byte siteFlag) {
        this.siteFlag = siteFlag;
    }

    /**
     * These are not derived inside this class; callers set them.
     */
    private String capitalPinyin;
    private String fullPinyin;

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }


    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }
}
