package com.taltevo.rest.archives;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationJobPositionDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Contact record that combines departments, labels and job positions with name, token, email and
 * pinyin keys. Every field is nullable.
 */
public class ArchivesContactDTO {
    @ItemType(OrganizationDTO.class)
    private List<OrganizationDTO> departments;
    @ItemType(LabelDTO.class)
    private List<LabelDTO> labels;
    private String avatar;
    private String contactName;
    private String contactToken;
    private Long detailId;
    private Long targetId;
    /**
     * fullPathDptName is a single string while departments is a list, and nothing here keeps them
     * consistent.
     */
    private String fullPathDptName;
    /**
     * fullInitial, fullPinyin and initial are set independently, so changing contactName does not
     * refresh them.
     */
    private String fullInitial;
    private String fullPinyin;
    @ItemType(OrganizationJobPositionDTO.class)
    private List<OrganizationJobPositionDTO> jobPositions;
    private String regionCode;
    private String initial;
    /**
     * targetType and visibleFlag are raw Byte codes with no enum in this class, and either may be
     * null.
     */
    private Byte targetType;
    private String workEmail;
    private Byte visibleFlag;

    /**
     * The getters return the stored list itself, so changes made through them alter this object.
     */
    public List<OrganizationDTO> getDepartments() {
        return departments;
    }

    public void setDepartments(List<OrganizationDTO> departments) {
        this.departments = departments;
    }

    public List<LabelDTO> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelDTO> labels) {
        this.labels = labels;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getFullPathDptName() {
        return fullPathDptName;
    }

    public void setFullPathDptName(String fullPathDptName) {
        this.fullPathDptName = fullPathDptName;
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

    public List<OrganizationJobPositionDTO> getJobPositions() {
        return jobPositions;
    }

    public void setJobPositions(List<OrganizationJobPositionDTO> jobPositions) {
        this.jobPositions = jobPositions;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
