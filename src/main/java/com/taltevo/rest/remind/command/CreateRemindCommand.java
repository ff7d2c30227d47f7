package com.taltevo.rest.remind.command;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.remind.ShareMemberDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request body for creating a remind. Every field is a wrapper type, so anything the client omits
 * stays null instead of 0 or false, and readers must null-check before unboxing.
 */
public class CreateRemindCommand {
    private Long planDate;
    private Long planTime;
    private Double latitude;
    private Double longitude;
    private Long planEndDate;
    private Long ownerId;
    private String planDescription;
    private String remark;
    private String addressName;
    private Integer remainTypeId;
    @ItemType(ShareMemberDTO.class)
    private List<ShareMemberDTO> shareToMembers;
    private Long remindTagId;
    private Long targetId;

    public Long getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(Long planEndDate) {
        this.planEndDate = planEndDate;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public Integer getRemainTypeId() {
        return remainTypeId;
    }

    public void setRemainTypeId(Integer remainTypeId) {
        this.remainTypeId = remainTypeId;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * command.
     */
    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    public Long getRemindTagId() {
        return remindTagId;
    }

    public void setRemindTagId(Long remindTagId) {
        this.remindTagId = remindTagId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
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

    /**
     * toString delegates to StringHelper.toJsonString rather than listing fields by hand.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
