package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A user's profile. Every field is boxed or a reference, so an unset value is null, including
 * gender and id.
 */
public class UserInfo {
    private Byte gender;
    private String nickName;
    private String avatarUrl;
    private Long id;
    @ItemType(String.class)
    private List<String> phones;
    /**
     * Birthday is held as a String, with no date type or format enforced here.
     */
    private String birthday;
    private String occupation;
    private String statusLine;
    @ItemType(UserIdentifierDetailInfo.class)
    private List<UserIdentifierDetailInfo> identifiers;
    /**
     * The avatar is kept as both avatarUri and avatarUrl, each set on its own.
     */
    private String avatarUri;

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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public void setStatusLine(String statusLine) {
        this.statusLine = statusLine;
    }

    public List<UserIdentifierDetailInfo> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(List<UserIdentifierDetailInfo> identifiers) {
        this.identifiers = identifiers;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
