/*
 * Serializable payload bean with three strings, Code, Number and SourceVoucherId, and a Long
 * InvoiceId, held as the Data field of MYDisuseInvoiceRequestObj.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

public class MYDisuseInvoiceRefillingObj implements Serializable {

    private static final long serialVersionUID = 7468570808722859169L;
    private String Code;

    private String Number;

    private String SourceVoucherId;

    private Long InvoiceId;


    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        // The parameter is lower-case while the field is capitalised, so the bare assignment
        // reaches the field without this; the getters expose it as the code property.
        Code = code;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getSourceVoucherId() {
        return SourceVoucherId;
    }

    public void setSourceVoucherId(String sourceVoucherId) {
        SourceVoucherId = sourceVoucherId;
    }

    public Long getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        InvoiceId = invoiceId;
    }
}
