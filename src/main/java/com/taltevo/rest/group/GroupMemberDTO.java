package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GroupMemberDTO {
    private Long memberRole;

    public Long getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(Long memberRole) {
        this.memberRole = memberRole;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
