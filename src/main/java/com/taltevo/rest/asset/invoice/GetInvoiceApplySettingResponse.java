/*
 * Carries one byte flag for the invoice apply setting, null until set and not checked against any
 * range; toString renders it as JSON.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

public class GetInvoiceApplySettingResponse {

    private Byte invoiceApplyFlag;

    public Byte getInvoiceApplyFlag() {
        return invoiceApplyFlag;
    }

    public void setInvoiceApplyFlag(Byte invoiceApplyFlag) {
        this.invoiceApplyFlag = invoiceApplyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
