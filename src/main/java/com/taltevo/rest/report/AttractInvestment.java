/*
 * Carries four Integer counts for a report and computes nothing; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

public class AttractInvestment {

    /*直接招商-商务沟通*/
    private Integer businessCommunicationNum;
    /*直接招商-申请安置*/
    private Integer   ApplicationSettlementNum;
    /*入住-合同期内*/
    private Integer contractPeriodNum;
    /*入住-合同到期*/
    private Integer expiredNum;

    /**
     * All counts are Integer wrappers with no initial value, so each getter returns null until its
     * setter runs.
     */
    public Integer getBusinessCommunicationNum() {
        return businessCommunicationNum;
    }

    public void setBusinessCommunicationNum(Integer businessCommunicationNum) {
        this.businessCommunicationNum = businessCommunicationNum;
    }

    /**
     * Unlike the other fields, this one is spelled with a capital A, but the getter and setter
     * names follow the usual pattern, so bean-style access sees applicationSettlementNum.
     */
    public Integer getApplicationSettlementNum() {
        return ApplicationSettlementNum;
    }

    /**
     * No this. prefix is needed because the parameter name differs from the field in the case of
     * its first letter.
     */
    public void setApplicationSettlementNum(Integer applicationSettlementNum) {
        ApplicationSettlementNum = applicationSettlementNum;
    }

    public Integer getContractPeriodNum() {
        return contractPeriodNum;
    }

    public void setContractPeriodNum(Integer contractPeriodNum) {
        this.contractPeriodNum = contractPeriodNum;
    }

    public Integer getExpiredNum() {
        return expiredNum;
    }

    public void setExpiredNum(Integer expiredNum) {
        this.expiredNum = expiredNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
