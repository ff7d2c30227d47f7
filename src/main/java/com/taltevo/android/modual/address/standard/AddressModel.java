package com.taltevo.android.modual.address.standard;

import com.taltevo.android.utils.Utils;

import java.io.Serializable;

/**
 * An address (organization or family) of the user as cached on the device: the fields the app
 * reads often, plus the full AddressUserDTO as JSON (addressJson) and its communities as JSON.
 */
public class AddressModel implements Serializable {

    /**
     * Fixed so that a serialized cached AddressModel stays readable while its fields are kept
     * compatible.
     */
    private static final long serialVersionUID = 2813660871544035722L;

    private Long id;
    private String name;
    private String aliasName;
    /** AddressUserType code */
    private Byte type;
    /** GroupMemberStatus code of the user in this address */
    private byte status;
    /** TrueOrFalseFlag code: whether the user manages this address */
    private byte managerFlag;
    /**
     * This holds the full AddressUserDTO as JSON. Readers parse it themselves, and the fields
     * above cover the frequent reads.
     */
    private String addressJson;
    private String communityInfoListJson;
    private String avatarUrl;
    private Long memberCount;

    /**
     * The alias when there is one, otherwise the name.
     */
    public String getDisplayName() {
        // With aliasName "Home" and name "Building 3", the result is "Home". Without an alias it
        // is "Building 3", which may itself be null.
        if (!Utils.isNullString(aliasName)) {
            return aliasName;
        }
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public String getAddressJson() {
        return addressJson;
    }

    public void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }

    public String getCommunityInfoListJson() {
        return communityInfoListJson;
    }

    public void setCommunityInfoListJson(String communityInfoListJson) {
        this.communityInfoListJson = communityInfoListJson;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
    }
}
