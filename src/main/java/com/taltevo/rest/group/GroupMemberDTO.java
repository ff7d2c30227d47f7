package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Every field is a nullable wrapper, so an absent value stays null rather than defaulting to zero.
 */
public class GroupMemberDTO {
    /**
     * memberRole is a plain Long, and nothing in this class maps it to a role type.
     */
    private Long memberRole;
    private Long memberId;
    private String memberNickName;

    public Long getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(Long memberRole) {
        this.memberRole = memberRole;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
