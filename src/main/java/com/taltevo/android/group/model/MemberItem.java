package com.taltevo.android.group.model;

import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupMemberDTO;

/**
 * One row of a club's member list: a section header (type {@link #TYPE_SECTION}, with text) or a
 * member (type from {@link #getMemberType}, with its GroupMemberDTO).
 */
public class MemberItem {

    public static final int TYPE_SECTION = 0;
    public static final int TYPE_CLUB_MEMBER = 1;
    public static final int TYPE_GUILD_MEMBER = 2;

    /**
     * text is set for section rows, groupMemberDTO for member rows.
     */
    public int type;
    public String text;
    public GroupMemberDTO groupMemberDTO;

    /** Row type of a member of a club of this type. */
    public static int getMemberType(ClubType clubType) {
        // Only GUILD gives guild rows; every other type, and a null type, gives a club member row.
        return clubType == ClubType.GUILD ? TYPE_GUILD_MEMBER : TYPE_CLUB_MEMBER;
    }

    public boolean isSection() {
        return type == TYPE_SECTION;
    }
}
