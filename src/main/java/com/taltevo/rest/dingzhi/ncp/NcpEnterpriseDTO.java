/*
 * Carries one enterprise record. It holds name, industry and credit code; contact name-and-token
 * pairs; employee and case counts; four focus-level counts; several Byte flags; address and work
 * time; two attachment lists; a creation time; a status; and a flowCaseId. Every member is a
 * nullable wrapper with a plain getter and setter, so missing data stays null, numbers are not
 * range-checked, and codes are not validated against any enum. toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.ncp;

import com.taltevo.util.StringHelper;

import java.util.List;

public class NcpEnterpriseDTO {
    private String organizationName;
    private String remark;
    /**
     * status is a Byte, while NcpEnterpriseWorkFlowStatus.fromType takes a primitive byte. A null
     * status must therefore be handled before such a lookup, and codes outside 2 to 4 resolve to
     * null there.
     */
    private Byte status;
    private String organizationIndustry;
    /**
     * socialCreditCode is stored as free text; no length or format rule is applied here.
     */
    private String socialCreditCode;
    private String legalPersonContactName;
    /**
     * Contacts follow a name-plus-token shape for the legal person, the prevention contact and the
     * creator, and nothing here links a name to its token.
     */
    private String legalPersonContactToken;
    /**
     * employeeNum, workEmployeeNum and infectedAreaEmployNum are independent Integers; the class
     * enforces no relation among them.
     */
    private Integer employeeNum;
    private Integer workEmployeeNum;
    private Integer infectedAreaEmployNum;
    private String  preventionContactName;
    private String preventionContactToken;
    /**
     * The Is-prefixed flags are Byte codes rather than booleans, so null is possible alongside
     * whatever codes callers use.
     */
    private Byte isPreventionMechanism;
    private Byte isEmployeeCheck;
    private Byte isSupplies;
    /**
     * workTime is a String, so no time format is parsed or enforced.
     */
    private String workTime;
    private String creatorName;
    private String creatorContactToken;
    /**
     * diagnoseNum and suspectedNum are stored as given, with no check against the employee counts.
     */
    private Integer diagnoseNum;
    private Integer suspectedNum;
    /**
     * The four numbered focus levels are separate fields rather than a list, so adding a level
     * means a new field plus its getter and setter.
     */
    private Integer focusLevel1;
    private Integer focusLevel2;
    private Integer focusLevel3;
    private Integer focusLevel4;
    private String address;
    /**
     * workData and preventionImage both hold NcpEnterpriseAttachmentDTO items. Each item also
     * carries its own type code, which nothing here checks against the list it sits in.
     */
    private List<NcpEnterpriseAttachmentDTO> workData;
    private List<NcpEnterpriseAttachmentDTO> preventionImage;
    /**
     * createTime is a Long with no unit fixed in this class; callers must agree on it.
     */
    private Long createTime;
    private Byte isPreventionMeasures;
    /**
     * flowCaseId is a Long, so null stays distinct from any real id.
     */
    private Long flowCaseId;

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getOrganizationIndustry() {
        return organizationIndustry;
    }

    public void setOrganizationIndustry(String organizationIndustry) {
        this.organizationIndustry = organizationIndustry;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getLegalPersonContactName() {
        return legalPersonContactName;
    }

    public void setLegalPersonContactName(String legalPersonContactName) {
        this.legalPersonContactName = legalPersonContactName;
    }

    public String getLegalPersonContactToken() {
        return legalPersonContactToken;
    }

    public void setLegalPersonContactToken(String legalPersonContactToken) {
        this.legalPersonContactToken = legalPersonContactToken;
    }

    public Integer getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(Integer employeeNum) {
        this.employeeNum = employeeNum;
    }

    public Integer getWorkEmployeeNum() {
        return workEmployeeNum;
    }

    public void setWorkEmployeeNum(Integer workEmployeeNum) {
        this.workEmployeeNum = workEmployeeNum;
    }

    public Integer getInfectedAreaEmployNum() {
        return infectedAreaEmployNum;
    }

    public void setInfectedAreaEmployNum(Integer infectedAreaEmployNum) {
        this.infectedAreaEmployNum = infectedAreaEmployNum;
    }

    public String getPreventionContactName() {
        return preventionContactName;
    }

    public void setPreventionContactName(String preventionContactName) {
        this.preventionContactName = preventionContactName;
    }

    public String getPreventionContactToken() {
        return preventionContactToken;
    }

    public void setPreventionContactToken(String preventionContactToken) {
        this.preventionContactToken = preventionContactToken;
    }

    public Byte getIsPreventionMechanism() {
        return isPreventionMechanism;
    }

    public void setIsPreventionMechanism(Byte isPreventionMechanism) {
        this.isPreventionMechanism = isPreventionMechanism;
    }

    public Byte getIsEmployeeCheck() {
        return isEmployeeCheck;
    }

    public void setIsEmployeeCheck(Byte isEmployeeCheck) {
        this.isEmployeeCheck = isEmployeeCheck;
    }

    public Byte getIsSupplies() {
        return isSupplies;
    }

    public void setIsSupplies(Byte isSupplies) {
        this.isSupplies = isSupplies;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorContactToken() {
        return creatorContactToken;
    }

    public void setCreatorContactToken(String creatorContactToken) {
        this.creatorContactToken = creatorContactToken;
    }

    public Integer getDiagnoseNum() {
        return diagnoseNum;
    }

    public void setDiagnoseNum(Integer diagnoseNum) {
        this.diagnoseNum = diagnoseNum;
    }

    public Integer getSuspectedNum() {
        return suspectedNum;
    }

    public void setSuspectedNum(Integer suspectedNum) {
        this.suspectedNum = suspectedNum;
    }

    public Integer getFocusLevel1() {
        return focusLevel1;
    }

    public void setFocusLevel1(Integer focusLevel1) {
        this.focusLevel1 = focusLevel1;
    }

    public Integer getFocusLevel2() {
        return focusLevel2;
    }

    public void setFocusLevel2(Integer focusLevel2) {
        this.focusLevel2 = focusLevel2;
    }

    public Integer getFocusLevel3() {
        return focusLevel3;
    }

    public void setFocusLevel3(Integer focusLevel3) {
        this.focusLevel3 = focusLevel3;
    }

    public Integer getFocusLevel4() {
        return focusLevel4;
    }

    public void setFocusLevel4(Integer focusLevel4) {
        this.focusLevel4 = focusLevel4;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this DTO.
     */
    public List<NcpEnterpriseAttachmentDTO> getWorkData() {
        return workData;
    }

    /**
     * Stores the reference as passed, so a later change to the caller's list is visible here.
     */
    public void setWorkData(List<NcpEnterpriseAttachmentDTO> workData) {
        this.workData = workData;
    }

    public List<NcpEnterpriseAttachmentDTO> getPreventionImage() {
        return preventionImage;
    }

    public void setPreventionImage(List<NcpEnterpriseAttachmentDTO> preventionImage) {
        this.preventionImage = preventionImage;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Byte getIsPreventionMeasures() {
        return isPreventionMeasures;
    }

    public void setIsPreventionMeasures(Byte isPreventionMeasures) {
        this.isPreventionMeasures = isPreventionMeasures;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
