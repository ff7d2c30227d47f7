/*
 * Serializable envelope that nests one MYDisuseInvoiceRefillingObj as Data next to three strings,
 * ScretId, TimeStamp and Sign; its accessors only store and return them.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

public class MYDisuseInvoiceRequestObj implements Serializable {

    private static final long serialVersionUID = 3491999517115150309L;
    private String ScretId;

    /**
     * TimeStamp is text, not a number or a time type, so its format is whatever the caller puts
     * in.
     */
    private String TimeStamp;

    private String Sign;

    private MYDisuseInvoiceRefillingObj Data;

    public String getScretId() {
        return ScretId;
    }

    public void setScretId(String scretId) {
        ScretId = scretId;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public MYDisuseInvoiceRefillingObj getData() {
        return Data;
    }

    public void setData(MYDisuseInvoiceRefillingObj data) {
        Data = data;
    }
}
