package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Getters hand out the stored lists themselves, so changing them changes this DTO. Setters keep
 * the caller's list without copying it.
 */
public class GroupDTO {
    private String avatarUrl;
    private String name;
    private Integer memberCount;
    /**
     * An Integer, like CreateGroupCommand.joinPolicy, while the other flag and type fields are
     * Byte.
     */
    private Integer joinPolicy;
    /**
     * ClubType.fromCode resolves only 0 and 1; any other byte gives null.
     */
    private Byte clubType;
    private Byte memberStatus;
    private Long id;
    private String description;
    private Long creatorUid;
    /**
     * memberRole is a Long, unlike the Byte status and type fields beside it.
     */
    private Long memberRole;
    private Byte touristPostPolicy;
    /**
     * ApprovalStatus.fromCode maps 0 to AGREEMENT and 1 to WAITING_FOR_APPROVING, and returns null
     * otherwise.
     */
    private Byte approvalStatus;
    @ItemType(Long.class)
    private List<Long> memberForumPrivileges;
    private Byte muteNotificationFlag;
    private String discriminator;
    private Byte discussionGroupType;
    /**
     * The bean property comes from getIsNameEmptyBefore. A getter named isNameEmptyBefore() would
     * not count, because the JavaBeans "is" prefix applies only to primitive boolean.
     */
    private Byte isNameEmptyBefore;
    private String alias;
    private Byte privateFlag;
    /**
     * scanJoinUrl and scanDownloadUrl are separate fields; nothing here derives one from the
     * other.
     */
    private String scanJoinUrl;
    private String scanDownloadUrl;
    /**
     * Holds GroupChatMember objects that carry only an avatar each; the list's size is independent
     * of memberCount.
     */
    @ItemType(GroupChatMember.class)
    private List<GroupChatMember> topMembers;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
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

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Long getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(Long memberRole) {
        this.memberRole = memberRole;
    }

    public Byte getTouristPostPolicy() {
        return touristPostPolicy;
    }

    public void setTouristPostPolicy(Byte touristPostPolicy) {
        this.touristPostPolicy = touristPostPolicy;
    }

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Byte approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public List<Long> getMemberForumPrivileges() {
        return memberForumPrivileges;
    }

    public void setMemberForumPrivileges(List<Long> memberForumPrivileges) {
        this.memberForumPrivileges = memberForumPrivileges;
    }

    public Byte getMuteNotificationFlag() {
        return muteNotificationFlag;
    }

    public void setMuteNotificationFlag(Byte muteNotificationFlag) {
        this.muteNotificationFlag = muteNotificationFlag;
    }

    public String getDiscriminator() {
        return discriminator;
    }

    public void setDiscriminator(String discriminator) {
        this.discriminator = discriminator;
    }

    public Byte getDiscussionGroupType() {
        return discussionGroupType;
    }

    public void setDiscussionGroupType(Byte discussionGroupType) {
        this.discussionGroupType = discussionGroupType;
    }

    public Byte getIsNameEmptyBefore() {
        return isNameEmptyBefore;
    }

    public void setIsNameEmptyBefore(Byte isNameEmptyBefore) {
        this.isNameEmptyBefore = isNameEmptyBefore;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public String getScanJoinUrl() {
        return scanJoinUrl;
    }

    public void setScanJoinUrl(String scanJoinUrl) {
        this.scanJoinUrl = scanJoinUrl;
    }

    public String getScanDownloadUrl() {
        return scanDownloadUrl;
    }

    public void setScanDownloadUrl(String scanDownloadUrl) {
        this.scanDownloadUrl = scanDownloadUrl;
    }

    public List<GroupChatMember> getTopMembers() {
        return topMembers;
    }

    public void setTopMembers(List<GroupChatMember> topMembers) {
        this.topMembers = topMembers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
