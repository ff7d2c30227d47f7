package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Setters accept any value, null included; nothing in this class checks ranges or required fields.
 */
public class CreateGroupCommand {
    private String name;
    private String avatar;
    private Long categoryId;
    private String description;
    private Byte privateFlag;
    private String tag;
    /**
     * visibilityScopeId and visibilityScope are separate fields, as are visibleRegionId and
     * visibleRegionType; nothing here keeps either pair consistent.
     */
    private Long visibilityScopeId;
    private Byte postFlag;
    private Long visibleRegionId;
    /**
     * namespaceId is an Integer, but communityId and the other ids are Long.
     */
    private Integer namespaceId;
    /**
     * joinPolicy is an Integer while the other policy and flag fields are Byte, matching
     * GroupDTO.joinPolicy.
     */
    private Integer joinPolicy;
    /**
     * ClubType.fromCode resolves 0 to GUILD and 1 to NORMAL; other bytes give null.
     */
    private Byte clubType;
    /**
     * Same name and Byte type as touristPostPolicy in GroupDTO.
     */
    private Byte touristPostPolicy;
    private String phoneNumber;
    /**
     * DescriptionType.fromCode resolves only 0, to TEXT; any other byte gives null.
     */
    private Byte descriptionType;
    private Long communityId;
    private Byte visibilityScope;
    private Byte visibleRegionType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getVisibilityScopeId() {
        return visibilityScopeId;
    }

    public void setVisibilityScopeId(Long visibilityScopeId) {
        this.visibilityScopeId = visibilityScopeId;
    }

    public Byte getPostFlag() {
        return postFlag;
    }

    public void setPostFlag(Byte postFlag) {
        this.postFlag = postFlag;
    }

    public Long getVisibleRegionId() {
        return visibleRegionId;
    }

    public void setVisibleRegionId(Long visibleRegionId) {
        this.visibleRegionId = visibleRegionId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getJoinPolicy() {
        return joinPolicy;
    }

    public void setJoinPolicy(Integer joinPolicy) {
        this.joinPolicy = joinPolicy;
    }

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    public Byte getTouristPostPolicy() {
        return touristPostPolicy;
    }

    public void setTouristPostPolicy(Byte touristPostPolicy) {
        this.touristPostPolicy = touristPostPolicy;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Byte getDescriptionType() {
        return descriptionType;
    }

    public void setDescriptionType(Byte descriptionType) {
        this.descriptionType = descriptionType;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getVisibilityScope() {
        return visibilityScope;
    }

    public void setVisibilityScope(Byte visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    public Byte getVisibleRegionType() {
        return visibleRegionType;
    }

    public void setVisibleRegionType(Byte visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
