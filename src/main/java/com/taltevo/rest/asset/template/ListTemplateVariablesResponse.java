/*
 * Response carrying a list of payment notify template variable entries, rendered as JSON by
 * toString.
 */
package com.taltevo.rest.asset.template;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListTemplateVariablesResponse {
    /**
     * Package access, so classes in this package can read or write it without the accessors.
     */
    List<PaymentNotifyTemplateVariablesDTO> variablesDTOS;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<PaymentNotifyTemplateVariablesDTO> getVariablesDTOS() {
        return variablesDTOS;
    }

    public void setVariablesDTOS(List<PaymentNotifyTemplateVariablesDTO> variablesDTOS) {
        this.variablesDTOS = variablesDTOS;
    }
}
