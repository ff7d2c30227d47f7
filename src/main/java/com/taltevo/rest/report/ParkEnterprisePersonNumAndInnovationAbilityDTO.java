/*
 * Carries one park's talent, award, patent, R&D-spending and asset figures for a report as a plain
 * mutable bean with no logic of its own. Every field is an object type, so a value never set reads
 * back as null, and callers that add or compare counts must handle that. Totals, ratios and
 * per-ten-thousand averages are separate fields, each filled by its own setter. None is recomputed
 * when the counts it relates to change, so a producer must set them together to keep them
 * consistent.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ParkEnterprisePersonNumAndInnovationAbilityDTO {
    /**
     * 园区id
     */
    private Long communityId;

    /**
     * 园区名称
     */
    private String communityName;

    /**
     * 本科生数量
     */
    private Integer undergraduatesNum;

    /**
     * 硕士数量
     */
    private Integer mastersNum;

    /**
     * 博士数量
     */
    private Integer doctorsNum;

    /**
     * 高端留学人员数量
     */
    private Integer overseasNum;

    /**
     * 入选省级及以上平台高层次人才数
     */
    private Integer highLevelTalentsNum;

    /**
     * 入选省级及以上平台高层次人才数占各平台高层次人才数之和比
     */
    private BigDecimal highLevelTalentsRatio;

    /**
     * 入选国家级高层次人才专家数量
     */
    private Integer nationalLevelPlanNum;

    /**
     * 入选省级高层次人才专家数量
     */
    private Integer provinceLevelPlanNum;

    /**
     * 入选市级高层次人才专家数量
     */
    private Integer cityLevelPlanNum;

    /**
     * 千人计划人数
     */
    private Integer thousandTalentsProgramNum;

    /**
     * 珠江人才引进数量
     */
    private Integer pearlRiverProjectNum;

    /**
     * 孔雀计划创新团队人才数量
     */
    private Integer peacockPlanTalentTeamNum;

    /**
     * 其他高层次人才人数
     */
    private Integer otherHighLevelTalentsNum;

    /**
     * 研发人员人数
     */
    private Integer employeeAmountRd;

    /**
     * 总人数
     */
    private Integer employeeAmount;

    /**
     * 研发人员占比
     */
    private BigDecimal employeeAmountRdRatio;

    /**
     * 获得国家科技奖励数量
     */
    private Integer nationalLevelRewardNum;

    /**
     * 获得省级科技奖励数量
     */
    private Integer provinceLevelRewardNum;

    /**
     * 获得市级科技奖励数量
     */
    private Integer cityLevelRewardNum;

    /**
     * 申请专利数量 发明+实用新型+外观设计申请(件)
     */
    private Integer applications;

    /**
     * 申请专利列表(件)
     */
    private List<SimpleEnterpriseInfoDTO> applicationsList;

    /**
     * 发明专利申请(件)
     */
    private Integer patentApplications;

    /**
     * (件)发明专利申请列表
     */
    private List<SimpleEnterpriseInfoDTO> patentApplicationsList;

    /**
     * 发明专利授权数量 发明+实用新型+外观设计授权专利数之和(件)
     */
    private Integer authorizations;

    /**
     * 发明专利授权列表
     */
    private List<SimpleEnterpriseInfoDTO> authorizationsList;

    /**
     * 每万人发明专利拥有量(件/万人)=每万人从业人员中发明专利拥有量(件/万人)
     */
    private BigDecimal intellectualPropertiesAvg;

    /**
     * 购买海外发明专利(件)
     */
    private Integer buyOverseasPatents;

    /**
     * Unlike intellectualPropertiesAvg, this is a whole count held as an Integer. The average
     * field is not derived from it here, so setting one leaves the other unchanged.
     */
    private Integer intellectualProperties;

    /**
     * 科学技术活动经费支出
     */
    private BigDecimal scienceResearchInputAmount;

    /**
     * 总资产数量
     */
    private BigDecimal totalAssetsAmount;

    /**
     * 科技活动经费支出占总资产比
     */
    private BigDecimal scienceAssetRatio;

    /**
     * 每万人从业人员数
     */
    private BigDecimal employedNumAvg;

    /**
     * 占地面积
     */
    private Double areaSize;

    /**
     * 园区的行业分类列表
     */
    private List<IndustryEnterprisesInfoDTO> industryEnterprisesInfoDTOList;

    public BigDecimal getScienceResearchInputAmount() {
        return scienceResearchInputAmount;
    }

    /**
     * Stores the spending amount only; scienceAssetRatio is not recomputed from it and
     * totalAssetsAmount. Spending of 50 against assets of 1000 shows up as a ratio only if the
     * caller divides and calls setScienceAssetRatio itself.
     */
    public void setScienceResearchInputAmount(BigDecimal scienceResearchInputAmount) {
        this.scienceResearchInputAmount = scienceResearchInputAmount;
    }

    public BigDecimal getTotalAssetsAmount() {
        return totalAssetsAmount;
    }

    public void setTotalAssetsAmount(BigDecimal totalAssetsAmount) {
        this.totalAssetsAmount = totalAssetsAmount;
    }

    /**
     * Returns the value last passed to setScienceAssetRatio, or null if none. No division happens
     * in this class, so a zero totalAssetsAmount matters only to whoever computes the ratio.
     */
    public BigDecimal getScienceAssetRatio() {
        return scienceAssetRatio;
    }

    public void setScienceAssetRatio(BigDecimal scienceAssetRatio) {
        this.scienceAssetRatio = scienceAssetRatio;
    }

    public List<IndustryEnterprisesInfoDTO> getIndustryEnterprisesInfoDTOList() {
        return industryEnterprisesInfoDTOList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getIndustryEnterprisesInfoDTOList.
     */
    public void setIndustryEnterprisesInfoDTOList(List<IndustryEnterprisesInfoDTO> industryEnterprisesInfoDTOList) {
        this.industryEnterprisesInfoDTOList = industryEnterprisesInfoDTOList;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    /**
     * Each count getter returns the boxed Integer as set, including null when the producer never
     * filled it; unboxing that null in arithmetic throws NullPointerException.
     */
    public Integer getUndergraduatesNum() {
        return undergraduatesNum;
    }

    public void setUndergraduatesNum(Integer undergraduatesNum) {
        this.undergraduatesNum = undergraduatesNum;
    }

    public Integer getMastersNum() {
        return mastersNum;
    }

    public void setMastersNum(Integer mastersNum) {
        this.mastersNum = mastersNum;
    }

    public Integer getDoctorsNum() {
        return doctorsNum;
    }

    public void setDoctorsNum(Integer doctorsNum) {
        this.doctorsNum = doctorsNum;
    }

    public Integer getOverseasNum() {
        return overseasNum;
    }

    public void setOverseasNum(Integer overseasNum) {
        this.overseasNum = overseasNum;
    }

    public Integer getThousandTalentsProgramNum() {
        return thousandTalentsProgramNum;
    }

    public void setThousandTalentsProgramNum(Integer thousandTalentsProgramNum) {
        this.thousandTalentsProgramNum = thousandTalentsProgramNum;
    }

    public Integer getPearlRiverProjectNum() {
        return pearlRiverProjectNum;
    }

    public void setPearlRiverProjectNum(Integer pearlRiverProjectNum) {
        this.pearlRiverProjectNum = pearlRiverProjectNum;
    }

    public Integer getPeacockPlanTalentTeamNum() {
        return peacockPlanTalentTeamNum;
    }

    public void setPeacockPlanTalentTeamNum(Integer peacockPlanTalentTeamNum) {
        this.peacockPlanTalentTeamNum = peacockPlanTalentTeamNum;
    }

    public Integer getEmployeeAmountRd() {
        return employeeAmountRd;
    }

    /**
     * Set this together with setEmployeeAmount and setEmployeeAmountRdRatio, because the ratio
     * field is independent. With 30 R&D staff out of 120 in total, no share is stored unless the
     * caller computes 30/120 = 0.25 and sets it.
     */
    public void setEmployeeAmountRd(Integer employeeAmountRd) {
        this.employeeAmountRd = employeeAmountRd;
    }

    public Integer getEmployeeAmount() {
        return employeeAmount;
    }

    public void setEmployeeAmount(Integer employeeAmount) {
        this.employeeAmount = employeeAmount;
    }

    public BigDecimal getEmployeeAmountRdRatio() {
        return employeeAmountRdRatio;
    }

    public void setEmployeeAmountRdRatio(BigDecimal employeeAmountRdRatio) {
        this.employeeAmountRdRatio = employeeAmountRdRatio;
    }

    public Integer getOtherHighLevelTalentsNum() {
        return otherHighLevelTalentsNum;
    }

    public void setOtherHighLevelTalentsNum(Integer otherHighLevelTalentsNum) {
        this.otherHighLevelTalentsNum = otherHighLevelTalentsNum;
    }

    public BigDecimal getHighLevelTalentsRatio() {
        return highLevelTalentsRatio;
    }

    /**
     * The stored ratio is not tied to highLevelTalentsNum; changing the count through
     * setHighLevelTalentsNum leaves this value as it was.
     */
    public void setHighLevelTalentsRatio(BigDecimal highLevelTalentsRatio) {
        this.highLevelTalentsRatio = highLevelTalentsRatio;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    /**
     * Area uses Double, unlike the BigDecimal money and ratio fields, and may be null if never
     * set.
     */
    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public BigDecimal getEmployedNumAvg() {
        return employedNumAvg;
    }

    /**
     * employedNumAvg is a stored BigDecimal and is not computed from employeeAmount or areaSize in
     * this class.
     */
    public void setEmployedNumAvg(BigDecimal employedNumAvg) {
        this.employedNumAvg = employedNumAvg;
    }

    public List<SimpleEnterpriseInfoDTO> getApplicationsList() {
        return applicationsList;
    }

    /**
     * Stores the given list by reference without copying. The separately set applications count is
     * not updated when entries are added, so the count and the list agree only if the producer
     * fills both from the same data.
     */
    public void setApplicationsList(List<SimpleEnterpriseInfoDTO> applicationsList) {
        this.applicationsList = applicationsList;
    }

    public List<SimpleEnterpriseInfoDTO> getPatentApplicationsList() {
        return patentApplicationsList;
    }

    public void setPatentApplicationsList(List<SimpleEnterpriseInfoDTO> patentApplicationsList) {
        this.patentApplicationsList = patentApplicationsList;
    }

    public List<SimpleEnterpriseInfoDTO> getAuthorizationsList() {
        return authorizationsList;
    }

    public void setAuthorizationsList(List<SimpleEnterpriseInfoDTO> authorizationsList) {
        this.authorizationsList = authorizationsList;
    }

    public Integer getHighLevelTalentsNum() {
        return highLevelTalentsNum;
    }

    /**
     * highLevelTalentsNum is a separate total, and nothing here makes it equal to
     * nationalLevelPlanNum + provinceLevelPlanNum + cityLevelPlanNum. With 2, 3 and 4 at those
     * levels, it still holds whatever value was set, not 9.
     */
    public void setHighLevelTalentsNum(Integer highLevelTalentsNum) {
        this.highLevelTalentsNum = highLevelTalentsNum;
    }

    public Integer getNationalLevelPlanNum() {
        return nationalLevelPlanNum;
    }

    public void setNationalLevelPlanNum(Integer nationalLevelPlanNum) {
        this.nationalLevelPlanNum = nationalLevelPlanNum;
    }

    public Integer getProvinceLevelPlanNum() {
        return provinceLevelPlanNum;
    }

    public void setProvinceLevelPlanNum(Integer provinceLevelPlanNum) {
        this.provinceLevelPlanNum = provinceLevelPlanNum;
    }

    public Integer getCityLevelPlanNum() {
        return cityLevelPlanNum;
    }

    public void setCityLevelPlanNum(Integer cityLevelPlanNum) {
        this.cityLevelPlanNum = cityLevelPlanNum;
    }

    public Integer getNationalLevelRewardNum() {
        return nationalLevelRewardNum;
    }

    public void setNationalLevelRewardNum(Integer nationalLevelRewardNum) {
        this.nationalLevelRewardNum = nationalLevelRewardNum;
    }

    public Integer getProvinceLevelRewardNum() {
        return provinceLevelRewardNum;
    }

    public void setProvinceLevelRewardNum(Integer provinceLevelRewardNum) {
        this.provinceLevelRewardNum = provinceLevelRewardNum;
    }

    public Integer getCityLevelRewardNum() {
        return cityLevelRewardNum;
    }

    public void setCityLevelRewardNum(Integer cityLevelRewardNum) {
        this.cityLevelRewardNum = cityLevelRewardNum;
    }

    public Integer getApplications() {
        return applications;
    }

    /**
     * Each SimpleEnterpriseInfoDTO in applicationsList has its own applications count. With rows
     * of 3 and 5, a consistent park total would be 8, but this setter takes whatever number it is
     * given and never sums the rows.
     */
    public void setApplications(Integer applications) {
        this.applications = applications;
    }

    public Integer getPatentApplications() {
        return patentApplications;
    }

    public void setPatentApplications(Integer patentApplications) {
        this.patentApplications = patentApplications;
    }

    public Integer getAuthorizations() {
        return authorizations;
    }

    /**
     * authorizations and authorizationsList are set independently, in the same way as the
     * application count and list.
     */
    public void setAuthorizations(Integer authorizations) {
        this.authorizations = authorizations;
    }

    public Integer getBuyOverseasPatents() {
        return buyOverseasPatents;
    }

    /**
     * The park-level buyOverseasPatents has no automatic link to buyForeignPatentNumber in
     * SimpleEnterpriseInfoDTO. The names differ, so any mapping between them is done by the
     * producer.
     */
    public void setBuyOverseasPatents(Integer buyOverseasPatents) {
        this.buyOverseasPatents = buyOverseasPatents;
    }

    public Integer getIntellectualProperties() {
        return intellectualProperties;
    }

    public void setIntellectualProperties(Integer intellectualProperties) {
        this.intellectualProperties = intellectualProperties;
    }

    public BigDecimal getIntellectualPropertiesAvg() {
        return intellectualPropertiesAvg;
    }

    /**
     * Stores the per-ten-thousand figure as given; it is neither derived from
     * intellectualProperties nor checked against employeeAmount here.
     */
    public void setIntellectualPropertiesAvg(BigDecimal intellectualPropertiesAvg) {
        this.intellectualPropertiesAvg = intellectualPropertiesAvg;
    }

    /**
     * Delegates to StringHelper.toJsonString with this instance, so log and debug output follow
     * that helper's formatting rather than a hand-built string.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
