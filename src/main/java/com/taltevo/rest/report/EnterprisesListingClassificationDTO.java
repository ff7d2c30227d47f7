/*
 * Groups enterprises under one listing category: a name, an item id, a count and the list of
 * enterprise summaries. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.util.List;

public class EnterprisesListingClassificationDTO {
    /*上市类型名称*/
    private String listedName;
    /*条目ID*/
    private Long itemId;
    /*上市类型对应的企业数*/
    private Integer listedNum;
    /*上市类型对应的企业列表*/
    private List<SimpleEnterpriseInfoDTO> enterpriseInfoDTOS;

    public List<SimpleEnterpriseInfoDTO> getEnterpriseInfoDTOS() {
        return enterpriseInfoDTOS;
    }

    /**
     * The list is stored by reference and listedNum is set on its own, so nothing keeps the count
     * equal to the list size. A caller that changes one must update the other.
     */
    public void setEnterpriseInfoDTOS(List<SimpleEnterpriseInfoDTO> enterpriseInfoDTOS) {
        this.enterpriseInfoDTOS = enterpriseInfoDTOS;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getListedName() {
        return listedName;
    }

    public void setListedName(String listedName) {
        this.listedName = listedName;
    }

    public Integer getListedNum() {
        return listedNum;
    }

    public void setListedNum(Integer listedNum) {
        this.listedNum = listedNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
