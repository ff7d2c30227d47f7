/*
 * Carries one byte flag for the online invoice setting, null until set and stored unchecked;
 * toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

public class GetInvoiceOnlineSettingResponse {

    private Byte invoiceOnlineFlag;

    public Byte getInvoiceOnlineFlag() {
        return invoiceOnlineFlag;
    }

    public void setInvoiceOnlineFlag(Byte invoiceOnlineFlag) {
        this.invoiceOnlineFlag = invoiceOnlineFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
