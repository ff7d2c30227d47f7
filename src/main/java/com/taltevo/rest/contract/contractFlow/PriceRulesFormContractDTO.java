package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

/**
 * Wraps one ContractFormV2BusinessDataDTO. businessData stays null until it is set.
 */
public class PriceRulesFormContractDTO {
    private ContractFormV2BusinessDataDTO businessData;

    public ContractFormV2BusinessDataDTO getBusinessData() {
        return businessData;
    }

    public void setBusinessData(ContractFormV2BusinessDataDTO businessData) {
        this.businessData = businessData;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
