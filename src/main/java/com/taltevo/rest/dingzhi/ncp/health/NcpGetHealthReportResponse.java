/*
 * Gathers one person's health report answers, organisation and visit details, a level value, and
 * two attached lists of in-out records and health logs into a single response object. Every field
 * is a wrapper or reference type with a plain getter and setter, so anything left unset stays null
 * and nothing is computed or checked here. Most String fields parallel, by name, constants of
 * NcpHealthReportFieldEnum, while the Long id fields sit beside the textual address and
 * organisation fields and are set independently. toString serialises the object as JSON via
 * StringHelper.
 */
package com.taltevo.rest.dingzhi.ncp.health;

import com.taltevo.rest.dingzhi.ncp.NcpHealthLogDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class NcpGetHealthReportResponse {
    /**
     * name is display text only. The person is also described by identifyNo and userId, and none
     * of these are checked against each other.
     */
    private String name;
    private String identifyNo;
    private String workAddress;
    private String gender;
    /**
     * A Byte holds values from -128 to 127, so an age above 127 cannot be passed in, and no range
     * check is made here.
     */
    private Byte age;
    private String phoneNumber;
    private String organization;// 所属企业
    private Long organizationId;// 所属企业id
    /**
     * This and the following answer fields are free Strings, so the class accepts any text,
     * including blank or null.
     */
    private String passHubei;
    private String addressBefore;
    private String everLeaveWorkplace;
    /**
     * Dates such as returnDate, isolateStartDate and returnWorkDate are Strings with no parsing or
     * format check here, so any comparison on them is textual unless a caller parses them.
     */
    private String returnDate;
    private String returnMethod;
    private String returnCarFlightNo;
    private String symptom;
    /**
     * everLiveTravelHubei, everContactHubeiPerson and everContactPatient are kept as text answers
     * rather than booleans, so any wording passes through unchanged.
     */
    private String everLiveTravelHubei;
    private String everContactHubeiPerson;
    private String everContactPatient;
    private String isolateStartDate;
    private String returnWorkDate;
    private String remark;
    /**
     * Byte flag with no accompanying description field, and its allowed values are not enforced
     * here.
     */
    private Byte enterpriseResumptionFlag;
    /**
     * Set independently of inoutList, and not counted from that list's rows here.
     */
    private Integer inoutAbnormalCount;// 异常数量
    /**
     * level and levelInfo are independent fields. Setting level does not update levelInfo, so a
     * caller must set both to keep them consistent.
     */
    private Byte level;
    private String levelInfo;//等级描述
    private Long userId;
    /**
     * In-out rows for this person, typed as this package's NcpInoutRecordDTO, whose visitorInfo
     * getter derives its text from a flag.
     */
    private List<NcpInoutRecordDTO> inoutList;
    /**
     * Set separately from inoutList rather than taken from its size, so it can describe more rows
     * than the list holds.
     */
    private Integer inoutTotalCount; // 出入列表总数
    /**
     * Health log rows. NcpHealthLogDTO comes from the parent ncp package, unlike the in-out record
     * type.
     */
    private List<NcpHealthLogDTO> logList;
    private String plateNo;// 车牌号码
    private String buildingAddress;// 所属楼栋门牌
    private String orgCommunityName;// 所属企业社区
    private String orgBuildingName;// 所属企业街道
    private String visitOrganization;// 到访企业
    private String visitBuildingAddress;// 到访楼栋门牌
    private String organizationAddress;// 企业地址
    private String legalPerson;// 法人代表
    private String legalPersonPhoneNumber;// 法人联系电话
    private String jobPosition;// 岗位
    private String nativeInfo;// 是否本地居民
    private String familyMemberBack;// 疫情期间有家属从外地返回
    private String familyMemberIsolateInfo;// 相关家属自行隔离已至少14天
    private String liveHubeiBefore;// 返程前居住湖北疫区
    private String visitorInfo;// 是否访客

    /**
     * These ids are stored beside the textual address and organisation fields and are set on their
     * own. Nothing keeps an id and its text in step.
     */
    private Long ownerAddressId;
    private Long ownerBuildingId;
    private Long visitOrganizationId;
    private Long visitBuildingId;
    private Long visitAddressId;

    /**
     * Not computed from isolateStartDate here. The value is whatever the caller set.
     */
    private Integer remainIsolateTimerDay;//剩余隔离天数

    /**
     * Delegates entirely to StringHelper.toJsonString. This class marks no field for exclusion, so
     * what appears in the output is decided by that helper alone.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Integer getRemainIsolateTimerDay() {
        return remainIsolateTimerDay;
    }

    public void setRemainIsolateTimerDay(Integer remainIsolateTimerDay) {
        this.remainIsolateTimerDay = remainIsolateTimerDay;
    }

    /**
     * Returns the stored text as is. Unlike NcpInoutRecordDTO, it is not derived from visitorFlag,
     * so the two can disagree unless a caller sets both.
     */
    public String getVisitorInfo() {
        return visitorInfo;
    }

    public void setVisitorInfo(String visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public Byte getVisitorFlag() {
        return visitorFlag;
    }

    public void setVisitorFlag(Byte visitorFlag) {
        this.visitorFlag = visitorFlag;
    }

    /**
     * Declaring the field after its accessors is legal and changes nothing, since it has no
     * initializer. Values other than 1 and 0 are not rejected.
     */
    private Byte visitorFlag;// 是否访客，1是，0否

    public String getIdentifyNo() {
        return identifyNo;
    }

    public void setIdentifyNo(String identifyNo) {
        this.identifyNo = identifyNo;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    /**
     * Id of the organisation named by organization. The two are set independently and never
     * cross-checked.
     */
    public Long getOrganizationId() {
        return organizationId;
    }

    public String getOrgCommunityName() {
        return orgCommunityName;
    }

    public void setOrgCommunityName(String orgCommunityName) {
        this.orgCommunityName = orgCommunityName;
    }

    public String getOrgBuildingName() {
        return orgBuildingName;
    }

    public void setOrgBuildingName(String orgBuildingName) {
        this.orgBuildingName = orgBuildingName;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns null when unset, so unboxing the result to a byte without a check throws
     * NullPointerException.
     */
    public Byte getAge() {
        return age;
    }

    public void setAge(Byte age) {
        this.age = age;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPassHubei() {
        return passHubei;
    }

    public void setPassHubei(String passHubei) {
        this.passHubei = passHubei;
    }

    public String getAddressBefore() {
        return addressBefore;
    }

    public void setAddressBefore(String addressBefore) {
        this.addressBefore = addressBefore;
    }

    public String getEverLeaveWorkplace() {
        return everLeaveWorkplace;
    }

    public void setEverLeaveWorkplace(String everLeaveWorkplace) {
        this.everLeaveWorkplace = everLeaveWorkplace;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getReturnMethod() {
        return returnMethod;
    }

    public void setReturnMethod(String returnMethod) {
        this.returnMethod = returnMethod;
    }

    public String getReturnCarFlightNo() {
        return returnCarFlightNo;
    }

    public void setReturnCarFlightNo(String returnCarFlightNo) {
        this.returnCarFlightNo = returnCarFlightNo;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getEverLiveTravelHubei() {
        return everLiveTravelHubei;
    }

    public void setEverLiveTravelHubei(String everLiveTravelHubei) {
        this.everLiveTravelHubei = everLiveTravelHubei;
    }

    public String getEverContactHubeiPerson() {
        return everContactHubeiPerson;
    }

    public void setEverContactHubeiPerson(String everContactHubeiPerson) {
        this.everContactHubeiPerson = everContactHubeiPerson;
    }

    public String getEverContactPatient() {
        return everContactPatient;
    }

    public void setEverContactPatient(String everContactPatient) {
        this.everContactPatient = everContactPatient;
    }

    public String getIsolateStartDate() {
        return isolateStartDate;
    }

    public void setIsolateStartDate(String isolateStartDate) {
        this.isolateStartDate = isolateStartDate;
    }

    public String getReturnWorkDate() {
        return returnWorkDate;
    }

    public void setReturnWorkDate(String returnWorkDate) {
        this.returnWorkDate = returnWorkDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Byte getEnterpriseResumptionFlag() {
        return enterpriseResumptionFlag;
    }

    public void setEnterpriseResumptionFlag(Byte enterpriseResumptionFlag) {
        this.enterpriseResumptionFlag = enterpriseResumptionFlag;
    }

    public Integer getInoutAbnormalCount() {
        return inoutAbnormalCount;
    }

    public void setInoutAbnormalCount(Integer inoutAbnormalCount) {
        this.inoutAbnormalCount = inoutAbnormalCount;
    }

    public Byte getLevel() {
        return level;
    }

    public void setLevel(Byte level) {
        this.level = level;
    }

    public String getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(String levelInfo) {
        this.levelInfo = levelInfo;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns the held list reference, not a copy, so changes a caller makes to it show up in this
     * response.
     */
    public List<NcpInoutRecordDTO> getInoutList() {
        return inoutList;
    }

    /**
     * Stores the caller's list reference without copying. Later changes to that list are visible
     * here, and null is accepted.
     */
    public void setInoutList(List<NcpInoutRecordDTO> inoutList) {
        this.inoutList = inoutList;
    }

    /**
     * Returns null when unset. It is not filled from the size of inoutList as a fallback.
     */
    public Integer getInoutTotalCount() {
        return inoutTotalCount;
    }

    public void setInoutTotalCount(Integer inoutTotalCount) {
        this.inoutTotalCount = inoutTotalCount;
    }

    /**
     * Follows the same sharing rule as inoutList: the list reference is stored and returned
     * without copying.
     */
    public List<NcpHealthLogDTO> getLogList() {
        return logList;
    }

    public void setLogList(List<NcpHealthLogDTO> logList) {
        this.logList = logList;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVisitOrganization() {
        return visitOrganization;
    }

    public void setVisitOrganization(String visitOrganization) {
        this.visitOrganization = visitOrganization;
    }

    public String getVisitBuildingAddress() {
        return visitBuildingAddress;
    }

    public void setVisitBuildingAddress(String visitBuildingAddress) {
        this.visitBuildingAddress = visitBuildingAddress;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public void setBuildingAddress(String buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    public String getOrganizationAddress() {
        return organizationAddress;
    }

    public void setOrganizationAddress(String organizationAddress) {
        this.organizationAddress = organizationAddress;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLegalPersonPhoneNumber() {
        return legalPersonPhoneNumber;
    }

    public void setLegalPersonPhoneNumber(String legalPersonPhoneNumber) {
        this.legalPersonPhoneNumber = legalPersonPhoneNumber;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public String getNativeInfo() {
        return nativeInfo;
    }

    public void setNativeInfo(String nativeInfo) {
        this.nativeInfo = nativeInfo;
    }

    public String getFamilyMemberBack() {
        return familyMemberBack;
    }

    public void setFamilyMemberBack(String familyMemberBack) {
        this.familyMemberBack = familyMemberBack;
    }

    public String getFamilyMemberIsolateInfo() {
        return familyMemberIsolateInfo;
    }

    public void setFamilyMemberIsolateInfo(String familyMemberIsolateInfo) {
        this.familyMemberIsolateInfo = familyMemberIsolateInfo;
    }

    public String getLiveHubeiBefore() {
        return liveHubeiBefore;
    }

    public void setLiveHubeiBefore(String liveHubeiBefore) {
        this.liveHubeiBefore = liveHubeiBefore;
    }

    public Long getOwnerAddressId() {
        return ownerAddressId;
    }

    public void setOwnerAddressId(Long ownerAddressId) {
        this.ownerAddressId = ownerAddressId;
    }

    public Long getOwnerBuildingId() {
        return ownerBuildingId;
    }

    public void setOwnerBuildingId(Long ownerBuildingId) {
        this.ownerBuildingId = ownerBuildingId;
    }

    public Long getVisitOrganizationId() {
        return visitOrganizationId;
    }

    public void setVisitOrganizationId(Long visitOrganizationId) {
        this.visitOrganizationId = visitOrganizationId;
    }

    public Long getVisitBuildingId() {
        return visitBuildingId;
    }

    public void setVisitBuildingId(Long visitBuildingId) {
        this.visitBuildingId = visitBuildingId;
    }

    public Long getVisitAddressId() {
        return visitAddressId;
    }

    public void setVisitAddressId(Long visitAddressId) {
        this.visitAddressId = visitAddressId;
    }


}
