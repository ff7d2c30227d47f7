package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Profile update fields. Gender is a Byte code with no enum in this class. The avatar is held
 * twice, as avatarUri and as avatarUrl, and the two are set independently.
 */
public class SetUserInfoCommand {
    private Byte gender;
    private String nickName;
    private String avatarUri;
    private String avatarUrl;

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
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
