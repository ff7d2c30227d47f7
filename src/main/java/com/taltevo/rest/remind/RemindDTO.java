package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.remind.dto.BusyStatusInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Shared payload of the detail, update, tag, type and shared-member responses and of
 * UpdateRemindStatusResponse, so a field change here reaches all of them.
 */
public class RemindDTO {
    private Long id;
    /**
     * Both id and remindIdentifier identify the remind. This class keeps them independent and
     * never derives one from the other.
     */
    private String remindIdentifier;
    /**
     * remindTypeId is an Integer while remindCategoryId is a Long; keep these widths when mapping
     * from other types.
     */
    private Integer remindTypeId;
    private Long remindCategoryId;
    @ItemType(ShareMemberDTO.class)
    private List<ShareMemberDTO> shareToMembers;
    private RemindManageUserInfo remindManageUserInfo;
    private String sourceType;
    private String sourceName;
    private String planDescription;
    /**
     * planDate, planTime and planEndDate are raw Long values. Nothing here converts units or
     * checks that the end comes after the start.
     */
    private Long planDate;
    private Long planTime;
    private Long planEndDate;
    /**
     * The coordinates are nullable doubles with no range limits enforced here.
     */
    private Double latitude;
    private Double longitude;
    private String addressName;
    private String remark;
    private String remindDisplayName;
    private String displayCategoryName;
    private String remindRouter;
    private String displayColour;
    private BusyStatusInfo busyStatusInfo;
    /**
     * invalidFlag and repeatType are boxed Byte codes whose meanings are not mapped in this class.
     * A null unboxed to byte throws NullPointerException.
     */
    private Byte invalidFlag;
    private Byte repeatType;
    /**
     * Kept separate from planDescription; setting one never updates the other.
     */
    private String sourcePlanDescription;
    private String creatorName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemindIdentifier() {
        return remindIdentifier;
    }

    public void setRemindIdentifier(String remindIdentifier) {
        this.remindIdentifier = remindIdentifier;
    }

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public Long getRemindCategoryId() {
        return remindCategoryId;
    }

    public void setRemindCategoryId(Long remindCategoryId) {
        this.remindCategoryId = remindCategoryId;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    /**
     * Stores the passed list by reference, with no copy made here.
     */
    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    public RemindManageUserInfo getRemindManageUserInfo() {
        return remindManageUserInfo;
    }

    public void setRemindManageUserInfo(RemindManageUserInfo remindManageUserInfo) {
        this.remindManageUserInfo = remindManageUserInfo;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public Long getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Long planDate) {
        this.planDate = planDate;
    }

    public Long getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Long planTime) {
        this.planTime = planTime;
    }

    public Long getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(Long planEndDate) {
        this.planEndDate = planEndDate;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemindDisplayName() {
        return remindDisplayName;
    }

    public void setRemindDisplayName(String remindDisplayName) {
        this.remindDisplayName = remindDisplayName;
    }

    public String getDisplayCategoryName() {
        return displayCategoryName;
    }

    public void setDisplayCategoryName(String displayCategoryName) {
        this.displayCategoryName = displayCategoryName;
    }

    public String getRemindRouter() {
        return remindRouter;
    }

    public void setRemindRouter(String remindRouter) {
        this.remindRouter = remindRouter;
    }

    public String getDisplayColour() {
        return displayColour;
    }

    public void setDisplayColour(String displayColour) {
        this.displayColour = displayColour;
    }

    public BusyStatusInfo getBusyStatusInfo() {
        return busyStatusInfo;
    }

    public void setBusyStatusInfo(BusyStatusInfo busyStatusInfo) {
        this.busyStatusInfo = busyStatusInfo;
    }

    public Byte getInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(Byte invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public Byte getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Byte repeatType) {
        this.repeatType = repeatType;
    }

    public String getSourcePlanDescription() {
        return sourcePlanDescription;
    }

    public void setSourcePlanDescription(String sourcePlanDescription) {
        this.sourcePlanDescription = sourcePlanDescription;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
