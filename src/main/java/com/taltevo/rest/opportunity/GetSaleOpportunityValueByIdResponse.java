/*
 * Response bundling what is returned for one sale opportunity: linked apartment addresses, two
 * byte flags, the stored form values, the newest tracking record, the nearest reminder and the
 * translated customer details. It holds no logic of its own; every field starts null, each setter
 * stores the given reference, and toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetSaleOpportunityValueByIdResponse {

    /**
     * Apartments tied to the opportunity; stays null rather than empty when never set.
     */
    private List<OpportunityApartmentDTO> addresses;

    /**
     * Boxed Byte, so null is a possible value distinct from any set flag.
     */
    private Byte haveRemindFlag;

    private Byte followFlag;

    private GeneralFormValueDTO formValue;

    /**
     * A single tracking record, not a list, chosen as the newest one.
     */
    private OpportunityTrackingDTO newestTracking;

    /**
     * A single reminder, not a list, chosen as the nearest one.
     */
    private OpportunityRemindDTO nearestRemind;

    /**
     * Reuses the full tracking-customer response type as a nested value.
     */
    private GetOpportunityTrackingCustomerResponse translateCustomer;

    public GetOpportunityTrackingCustomerResponse getTranslateCustomer() {
        return translateCustomer;
    }

    public void setTranslateCustomer(GetOpportunityTrackingCustomerResponse translateCustomer) {
        this.translateCustomer = translateCustomer;
    }

    public List<OpportunityApartmentDTO> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<OpportunityApartmentDTO> addresses) {
        this.addresses = addresses;
    }

    public Byte getHaveRemindFlag() {
        return haveRemindFlag;
    }

    public void setHaveRemindFlag(Byte haveRemindFlag) {
        this.haveRemindFlag = haveRemindFlag;
    }

    public Byte getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(Byte followFlag) {
        this.followFlag = followFlag;
    }

    public GeneralFormValueDTO getFormValue() {
        return formValue;
    }

    public void setFormValue(GeneralFormValueDTO formValue) {
        this.formValue = formValue;
    }

    public OpportunityTrackingDTO getNewestTracking() {
        return newestTracking;
    }

    public void setNewestTracking(OpportunityTrackingDTO newestTracking) {
        this.newestTracking = newestTracking;
    }

    public OpportunityRemindDTO getNearestRemind() {
        return nearestRemind;
    }

    public void setNearestRemind(OpportunityRemindDTO nearestRemind) {
        this.nearestRemind = nearestRemind;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
