package com.taltevo.rest.neworganization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Flat member record. Every field is boxed or a reference, so unset values are null, and nothing
 * is computed from other fields.
 */
public class OrganizationMemberDetailDTO {
    private Long topOrganizationId;
    private Long departmentId;
    /**
     * departmentName and fullDepartmentName are set independently; neither is built from the other
     * here.
     */
    private String departmentName;
    private Long targetId;
    private Long detailId;
    private String contactName;
    /**
     * fullInitial, fullPinyin and initial are plain strings set by the caller; this class derives
     * none of them from contactName.
     */
    private String fullInitial;
    private String fullPinyin;
    /**
     * A String here, unlike the Integer regionCode in QuestionMetaObject; convert when moving
     * values across.
     */
    private String regionCode;
    /**
     * targetType and visibleFlag are Byte codes with no enum in this class, stored unchecked.
     */
    private Byte targetType;
    private String workEmail;
    private Byte visibleFlag;
    private String avatar;
    private String contactToken;
    private String fullDepartmentName;
    @ItemType(String.class)
    private List<String> jobPositionNames;
    private String initial;

    public Long getTopOrganizationId() {
        return topOrganizationId;
    }

    public void setTopOrganizationId(Long topOrganizationId) {
        this.topOrganizationId = topOrganizationId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getFullInitial() {
        return fullInitial;
    }

    public void setFullInitial(String fullInitial) {
        this.fullInitial = fullInitial;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public Byte getTargetType() {
        return targetType;
    }

    public void setTargetType(Byte targetType) {
        this.targetType = targetType;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public Byte getVisibleFlag() {
        return visibleFlag;
    }

    public void setVisibleFlag(Byte visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public String getFullDepartmentName() {
        return fullDepartmentName;
    }

    public void setFullDepartmentName(String fullDepartmentName) {
        this.fullDepartmentName = fullDepartmentName;
    }

    /**
     * Hands out the stored list itself, so caller edits show in this DTO.
     */
    public List<String> getJobPositionNames() {
        return jobPositionNames;
    }

    public void setJobPositionNames(List<String> jobPositionNames) {
        this.jobPositionNames = jobPositionNames;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
