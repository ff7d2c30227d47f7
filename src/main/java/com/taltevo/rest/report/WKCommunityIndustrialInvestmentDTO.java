/*
 * Bundles one community's industrial-investment view: identity, certified-people and
 * settled-enterprise counts, total and rented area with a rent rate, three lists of billing and
 * industry breakdowns, and one customer-search response. Accessors store and return values and
 * references exactly as given, and nothing links the area sizes to rentRate. toString passes the
 * instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.customer.SearchEnterpriseCustomerResponse;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every field is an object type, so each one is null until its setter is called.
 */
public class WKCommunityIndustrialInvestmentDTO {

    /**
     * Identifies the community that the other figures describe; nothing here checks it against
     * communityName.
     */
    private Long communityId;
    private String communityName;
    //已认证人数
    private Integer authenticationPeopleNum;
    //入驻企业数
    private Long enterprisesSettledNum;
    //产业面积
    private Double areaSize;
    //出租面积
    private Double rentedAreaSize;
    //出租率
    private BigDecimal rentRate;
    //账单到账率
    private List<CommunityAreaMonth> bills;
    //行业分布
    private List<IndustryEnterprisesInfoDTO> industryEnterprisesInfoDTOList ;
    //重点行业分布
    private List<ReportCustomerInfoDTO> reportCustomerInfoDTOList;
    //重点客户企业
    private SearchEnterpriseCustomerResponse enterpriseCustomerInfoResponse;

    /**
     * Returns the same response object that was set, so a change made through either reference is
     * seen by both.
     */
    public SearchEnterpriseCustomerResponse getEnterpriseCustomerInfoResponse() {
        return enterpriseCustomerInfoResponse;
    }

    public void setEnterpriseCustomerInfoResponse(SearchEnterpriseCustomerResponse enterpriseCustomerInfoResponse) {
        this.enterpriseCustomerInfoResponse = enterpriseCustomerInfoResponse;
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

    public Integer getAuthenticationPeopleNum() {
        return authenticationPeopleNum;
    }

    public void setAuthenticationPeopleNum(Integer authenticationPeopleNum) {
        this.authenticationPeopleNum = authenticationPeopleNum;
    }

    public Long getEnterprisesSettledNum() {
        return enterprisesSettledNum;
    }

    public void setEnterprisesSettledNum(Long enterprisesSettledNum) {
        this.enterprisesSettledNum = enterprisesSettledNum;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public Double getRentedAreaSize() {
        return rentedAreaSize;
    }

    public void setRentedAreaSize(Double rentedAreaSize) {
        this.rentedAreaSize = rentedAreaSize;
    }

    /**
     * Not computed from areaSize and rentedAreaSize: with 1000.0 and 800.0 set, this still returns
     * only what setRentRate stored.
     */
    public BigDecimal getRentRate() {
        return rentRate;
    }

    public void setRentRate(BigDecimal rentRate) {
        this.rentRate = rentRate;
    }

    /**
     * Returns the stored list itself rather than a copy, and null if the list was never set.
     */
    public List<CommunityAreaMonth> getBills() {
        return bills;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through this object.
     */
    public void setBills(List<CommunityAreaMonth> bills) {
        this.bills = bills;
    }

    public List<IndustryEnterprisesInfoDTO> getIndustryEnterprisesInfoDTOList() {
        return industryEnterprisesInfoDTOList;
    }

    public void setIndustryEnterprisesInfoDTOList(List<IndustryEnterprisesInfoDTO> industryEnterprisesInfoDTOList) {
        this.industryEnterprisesInfoDTOList = industryEnterprisesInfoDTOList;
    }

    /**
     * Same reference handling as the other lists: no copy is made on get or set.
     */
    public List<ReportCustomerInfoDTO> getReportCustomerInfoDTOList() {
        return reportCustomerInfoDTOList;
    }

    public void setReportCustomerInfoDTOList(List<ReportCustomerInfoDTO> reportCustomerInfoDTOList) {
        this.reportCustomerInfoDTOList = reportCustomerInfoDTOList;
    }

    /**
     * The text comes from StringHelper.toJsonString given this instance.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
