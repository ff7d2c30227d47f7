package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class ListBillsForDisplayCommand {
    /**
     * Raw Byte code with no enum here. It stays null unless set.
     */
    private Byte invoiceType;

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
