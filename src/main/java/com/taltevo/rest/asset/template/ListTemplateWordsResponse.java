/*
 * Response for a list of template word entries plus a total count and two Byte status values;
 * toString renders it as JSON.
 */
package com.taltevo.rest.asset.template;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListTemplateWordsResponse {

    /**
     * Both Byte fields are nullable wrappers whose codes are not interpreted in this class.
     */
    private Byte defaultStatus;

    private List<PaymentNotifyTemplateWordsDTO> dtos;

    private Byte isDefaultConfigNull;

    /**
     * Set independently of dtos, so it need not equal the list's size; a total of 40 can sit
     * beside 10 entries.
     */
    private Long totalCount;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<PaymentNotifyTemplateWordsDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<PaymentNotifyTemplateWordsDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public Byte getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(Byte defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public Byte getIsDefaultConfigNull() {
        return isDefaultConfigNull;
    }

    public void setIsDefaultConfigNull(Byte isDefaultConfigNull) {
        this.isDefaultConfigNull = isDefaultConfigNull;
    }
}
