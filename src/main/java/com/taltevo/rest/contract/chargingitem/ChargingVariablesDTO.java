package com.taltevo.rest.contract.chargingitem;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.PaymentVariable;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ChargingVariablesDTO {
    @ItemType(PaymentVariable.class)
    private List<PaymentVariable> chargingVariables;

    public List<PaymentVariable> getChargingVariables() {
        return chargingVariables;
    }

    public void setChargingVariables(List<PaymentVariable> chargingVariables) {
        this.chargingVariables = chargingVariables;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
