package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * A named BigDecimal value with a raw Byte taxFlag. Values of different scale, such as 1.0 and
 * 1.00, are not equals.
 */
public class PaymentVariable {
    private Byte taxFlag;
    private String variableName;
    private BigDecimal variableValue;

    public Byte getTaxFlag() {
        return taxFlag;
    }

    public void setTaxFlag(Byte taxFlag) {
        this.taxFlag = taxFlag;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public BigDecimal getVariableValue() {
        return variableValue;
    }

    public void setVariableValue(BigDecimal variableValue) {
        this.variableValue = variableValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
