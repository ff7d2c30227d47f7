/*
 * Carries the result of fetching one customer by id: the customer record, its form values, its
 * newest tracking entry and a follow flag. These are exchanged through plain getters and setters,
 * and toString renders the whole object as JSON via StringHelper.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.util.StringHelper;

public class GetCustomerValueByIdResponse {

    private CrmCustomerDTO customerDTO;

    private GeneralFormValueDTO formValue;

    private CustomerTrackingDTO newestTracking;

    /**
     * Stored as a nullable Byte, so an unset flag stays null rather than defaulting to zero.
     */
    private Byte followFlag;

    public CrmCustomerDTO getCustomerDTO() {
        return customerDTO;
    }

    public void setCustomerDTO(CrmCustomerDTO customerDTO) {
        this.customerDTO = customerDTO;
    }

    public GeneralFormValueDTO getFormValue() {
        return formValue;
    }

    public void setFormValue(GeneralFormValueDTO formValue) {
        this.formValue = formValue;
    }

    public CustomerTrackingDTO getNewestTracking() {
        return newestTracking;
    }

    public void setNewestTracking(CustomerTrackingDTO newestTracking) {
        this.newestTracking = newestTracking;
    }

    public Byte getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(Byte followFlag) {
        this.followFlag = followFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
