package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Carries only an avatar and holds no id or name.
 */
public class GroupChatMember {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
