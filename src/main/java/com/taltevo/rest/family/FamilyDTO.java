package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * memberCount is a plain field and is not kept in step with any member list.
 */
public class FamilyDTO {
    private String communityName;
    private Long memberCount;
    private String avatarUrl;
    /**
     * This and the other fields are boxed or String, so each may be null.
     */
    private Long addressId;
    private String name;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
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
