package com.taltevo.rest.asset.template;

import com.taltevo.util.StringHelper;

/**
 * No fields are declared here; toString delegates to StringHelper.toJsonString.
 */
public class PaymentNotifyTemplateVariablesDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
