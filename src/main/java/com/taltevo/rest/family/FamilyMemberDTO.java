package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Holds two independent avatar fields, memberAvatarUrl and avatarUrl. Setting one leaves the other
 * untouched, so readers must pick which to show.
 */
public class FamilyMemberDTO {
    private Long memberUid;
    private String memberName;
    /**
     * nickName is stored apart from memberName, and either can be null.
     */
    private String nickName;
    private String memberAvatarUrl;
    private String avatarUrl;

    public Long getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(Long memberUid) {
        this.memberUid = memberUid;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        this.memberAvatarUrl = memberAvatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
