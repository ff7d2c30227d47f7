/*
 * Bundles a namespaceId and a communityId with six lists of report rows of different DTO types,
 * one of them the RentSharingBillReportFormExportDTO rows. Each list is stored and returned by
 * reference, with no copying, null check or empty default, so a list that was never set reads back
 * as null. Nothing in the class ties the lists to the two ids or to each other, and callers may
 * set and read the fields in any order.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class XiangYuReportDataGather {

    private Integer namespaceId;

    private Long communityId;


    /**
     * 租客信息汇总表,  合同维度
     */
    List<RentDetailReportFormExportDetailDTO> rentDetailReportDatas;

    /**
     * Package-private, like the other five lists, so classes in this package can read or replace
     * it directly without going through the accessors.
     */
    List<RentReportFormExportDetailDTO> rentReportDatas;

    List<FinanceReportFormExportDetailDTO> financeReportDatas;

    List<ContractDetailReportFormExportDetailDTO> contractDetailReportDatas;

    List<RentSharingBillReportFormExportDTO> rentSharingBillReportDatas;

    List<AssetLeaseAnalysisExportForDataMigrationDTO> AssetLeaseAnalysisReportDatas;


    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public List<RentDetailReportFormExportDetailDTO> getRentDetailReportDatas() {
        return rentDetailReportDatas;
    }

    public void setRentDetailReportDatas(List<RentDetailReportFormExportDetailDTO> rentDetailReportDatas) {
        this.rentDetailReportDatas = rentDetailReportDatas;
    }

    public List<RentReportFormExportDetailDTO> getRentReportDatas() {
        return rentReportDatas;
    }

    public void setRentReportDatas(List<RentReportFormExportDetailDTO> rentReportDatas) {
        this.rentReportDatas = rentReportDatas;
    }

    public List<FinanceReportFormExportDetailDTO> getFinanceReportDatas() {
        return financeReportDatas;
    }

    public void setFinanceReportDatas(List<FinanceReportFormExportDetailDTO> financeReportDatas) {
        this.financeReportDatas = financeReportDatas;
    }

    public List<ContractDetailReportFormExportDetailDTO> getContractDetailReportDatas() {
        return contractDetailReportDatas;
    }

    public void setContractDetailReportDatas(List<ContractDetailReportFormExportDetailDTO> contractDetailReportDatas) {
        this.contractDetailReportDatas = contractDetailReportDatas;
    }

    public List<RentSharingBillReportFormExportDTO> getRentSharingBillReportDatas() {
        return rentSharingBillReportDatas;
    }

    public void setRentSharingBillReportDatas(List<RentSharingBillReportFormExportDTO> rentSharingBillReportDatas) {
        this.rentSharingBillReportDatas = rentSharingBillReportDatas;
    }

    /**
     * Bean introspection derives the property name assetLeaseAnalysisReportDatas from this getter,
     * while the field itself begins with a capital A. Tools reading fields see one name, and tools
     * reading properties see the other.
     */
    public List<AssetLeaseAnalysisExportForDataMigrationDTO> getAssetLeaseAnalysisReportDatas() {
        return AssetLeaseAnalysisReportDatas;
    }

    public void setAssetLeaseAnalysisReportDatas(List<AssetLeaseAnalysisExportForDataMigrationDTO> assetLeaseAnalysisReportDatas) {
        AssetLeaseAnalysisReportDatas = assetLeaseAnalysisReportDatas;
    }

    /**
     * Output comes entirely from StringHelper.toJsonString applied to this object, so how the six
     * lists and their rows appear depends on that helper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
