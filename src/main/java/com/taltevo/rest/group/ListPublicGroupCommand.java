package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class ListPublicGroupCommand {
    private Long userId;
    /**
     * clubType is a raw Byte code. Nothing here validates it, so null and unknown values pass
     * through.
     */
    private Byte clubType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
