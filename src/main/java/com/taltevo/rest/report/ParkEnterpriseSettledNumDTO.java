/*
 * Holds one park's enterprise settlement figures for a report as a mutable bean. These cover
 * signed and departed-or-expired enterprise counts, national high-tech enterprise counts and
 * averages, listed enterprise totals with their classification list, area, industry rows and an
 * embedded enterprise customer search response. Boxed fields read back null until set, and no
 * logic links counts to the lists or averages beside them.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.customer.SearchEnterpriseCustomerResponse;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ParkEnterpriseSettledNumDTO {
    /**
     * 园区id
     */
    private Long communityId;

    /**
     * 园区名称
     */
    private String communityName;

    /**
     * 签约企业数量
     */
    private Integer signedEnterprisesNum;

    /**
     * 搬离或到期企业数量
     */
    private Integer expiredEnterprisesNum;

    /**
     * 企业信息列表
     */
    private SearchEnterpriseCustomerResponse enterpriseCustomerInfoResponse;

    /**
     * 国家高新技术企业数量
     */
    private Integer nationalHighTechEnterprisesNum;

    /**
     * 每万人国家高新技术企业拥有量
     */
    private BigDecimal nationalHighTechEnterprisesNumAvg;

    /**
     * 挂牌企业数量
     */
    private Integer totalListedEnterprisesNum;

    /**
     * 挂牌企业分类
     */
    private List<EnterprisesListingClassificationDTO> classificationList;

    /**
     * 建筑面积
     */
    private Double areaSize;

    /**
     * Industry rows for the park, handled like the other list fields: the setter keeps the
     * caller's reference and the getter returns it unchanged.
     */
    private List<IndustryEnterprisesInfoDTO> industryEnterprisesInfoDTOList;

    public BigDecimal getNationalHighTechEnterprisesNumAvg() {
        return nationalHighTechEnterprisesNumAvg;
    }

    /**
     * The average is stored as given. setNationalHighTechEnterprisesNum does not recompute it, so
     * both must be set from the same data.
     */
    public void setNationalHighTechEnterprisesNumAvg(BigDecimal nationalHighTechEnterprisesNumAvg) {
        this.nationalHighTechEnterprisesNumAvg = nationalHighTechEnterprisesNumAvg;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    /**
     * Documented here as building area, while the innovation-ability DTO in this package documents
     * its areaSize as land area, so the same name does not carry the same measure.
     */
    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public Integer getTotalListedEnterprisesNum() {
        return totalListedEnterprisesNum;
    }

    /**
     * totalListedEnterprisesNum is not derived from the size or contents of classificationList;
     * the two are filled separately.
     */
    public void setTotalListedEnterprisesNum(Integer totalListedEnterprisesNum) {
        this.totalListedEnterprisesNum = totalListedEnterprisesNum;
    }

    public Integer getNationalHighTechEnterprisesNum() {
        return nationalHighTechEnterprisesNum;
    }

    public void setNationalHighTechEnterprisesNum(Integer nationalHighTechEnterprisesNum) {
        this.nationalHighTechEnterprisesNum = nationalHighTechEnterprisesNum;
    }

    public List<EnterprisesListingClassificationDTO> getClassificationList() {
        return classificationList;
    }

    public void setClassificationList(List<EnterprisesListingClassificationDTO> classificationList) {
        this.classificationList = classificationList;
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

    public List<IndustryEnterprisesInfoDTO> getIndustryEnterprisesInfoDTOList() {
        return industryEnterprisesInfoDTOList;
    }

    public void setIndustryEnterprisesInfoDTOList(List<IndustryEnterprisesInfoDTO> industryEnterprisesInfoDTOList) {
        this.industryEnterprisesInfoDTOList = industryEnterprisesInfoDTOList;
    }

    public Integer getSignedEnterprisesNum() {
        return signedEnterprisesNum;
    }

    public void setSignedEnterprisesNum(Integer signedEnterprisesNum) {
        this.signedEnterprisesNum = signedEnterprisesNum;
    }

    public Integer getExpiredEnterprisesNum() {
        return expiredEnterprisesNum;
    }

    public void setExpiredEnterprisesNum(Integer expiredEnterprisesNum) {
        this.expiredEnterprisesNum = expiredEnterprisesNum;
    }

    public SearchEnterpriseCustomerResponse getEnterpriseCustomerInfoResponse() {
        return enterpriseCustomerInfoResponse;
    }

    /**
     * Keeps the SearchEnterpriseCustomerResponse reference as passed, so the embedded enterprise
     * data is shared with whoever built it.
     */
    public void setEnterpriseCustomerInfoResponse(SearchEnterpriseCustomerResponse enterpriseCustomerInfoResponse) {
        this.enterpriseCustomerInfoResponse = enterpriseCustomerInfoResponse;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
