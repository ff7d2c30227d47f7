/*
 * Collects, for one schedule, the current user's authority code and relationship to it, the user
 * info of its owner, creator and sharing user, and two flags about sharing and trusteeship. Every
 * field is boxed and starts as null, so callers must treat an unset field as unknown rather than
 * as zero.
 */
package com.taltevo.rest.remind;

public class RemindManageUserInfo {

    private Byte operationAuthorityType;

    private UserRelationShipInfo userRelationShipInfo;

    private RemindUserInfoDTO ownerUserInfo;

    private RemindUserInfoDTO creatorUserInfo;

    private RemindUserInfoDTO sharingUserInfo;

    private Byte sharingFlag;

    /**
     * 0：当前用户不是拥有者和创建者或分享人的代管人，反之是该日程代管人
     * */
    private Byte trusteeShipFlag;

    /**
     * Stored as a raw Byte with no check against any enum; CurrentUserRemindOperationAuthority
     * uses the codes 0 to 3 for this kind of value.
     */
    public Byte getOperationAuthorityType() {
        return operationAuthorityType;
    }

    public void setOperationAuthorityType(Byte operationAuthorityType) {
        this.operationAuthorityType = operationAuthorityType;
    }

    public UserRelationShipInfo getUserRelationShipInfo() {
        return userRelationShipInfo;
    }

    public void setUserRelationShipInfo(UserRelationShipInfo userRelationShipInfo) {
        this.userRelationShipInfo = userRelationShipInfo;
    }

    public Byte getSharingFlag() {
        return sharingFlag;
    }

    public void setSharingFlag(Byte sharingFlag) {
        this.sharingFlag = sharingFlag;
    }

    public RemindUserInfoDTO getOwnerUserInfo() {
        return ownerUserInfo;
    }

    public void setOwnerUserInfo(RemindUserInfoDTO ownerUserInfo) {
        this.ownerUserInfo = ownerUserInfo;
    }

    /**
     * Per the field comment, 0 means the current user is trustee for none of the owner, creator or
     * sharer, and any other value means they are.
     */
    public Byte getTrusteeShipFlag() {
        return trusteeShipFlag;
    }

    public void setTrusteeShipFlag(Byte trusteeShipFlag) {
        this.trusteeShipFlag = trusteeShipFlag;
    }

    public RemindUserInfoDTO getCreatorUserInfo() {
        return creatorUserInfo;
    }

    public void setCreatorUserInfo(RemindUserInfoDTO creatorUserInfo) {
        this.creatorUserInfo = creatorUserInfo;
    }

    public RemindUserInfoDTO getSharingUserInfo() {
        return sharingUserInfo;
    }

    public void setSharingUserInfo(RemindUserInfoDTO sharingUserInfo) {
        this.sharingUserInfo = sharingUserInfo;
    }
}
