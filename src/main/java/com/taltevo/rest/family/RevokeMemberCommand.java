package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Two boxed ids, id and memberUid, both null until set.
 */
public class RevokeMemberCommand {
    private Long id;
    private Long memberUid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(Long memberUid) {
        this.memberUid = memberUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
