/*
 * Extends GetBillGroupsDTO with a list of charging item template ids and a list of suggested
 * charging item names, both nullable and unchecked here; toString renders the object as JSON via
 * StringHelper.
 */
package com.taltevo.rest.asset.op;

import com.taltevo.rest.asset.GetBillGroupsDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ParseBillGroupTemplateFileDTO extends GetBillGroupsDTO {

    private List<Long> chargingItemTemplateIds;

    /**
     * Names are plain strings with no link to the id list, so the two lists need not match in
     * length or order.
     */
    private List<String> suggestChargingItemNameList;

    public List<String> getSuggestChargingItemNameList() {
        return suggestChargingItemNameList;
    }

    public void setSuggestChargingItemNameList(List<String> suggestChargingItemNameList) {
        this.suggestChargingItemNameList = suggestChargingItemNameList;
    }

    public List<Long> getChargingItemTemplateIds() {
        return chargingItemTemplateIds;
    }

    public void setChargingItemTemplateIds(List<Long> chargingItemTemplateIds) {
        this.chargingItemTemplateIds = chargingItemTemplateIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
