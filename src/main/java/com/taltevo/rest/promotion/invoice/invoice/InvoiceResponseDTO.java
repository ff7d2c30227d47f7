/*
 * Serializable response bean holding a vendor name, a request message, a Long id and a free-form
 * extension text; all four accessors just read or replace their field.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

public class InvoiceResponseDTO implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable across compatible field
     * changes.
     */
    private static final long serialVersionUID = -6583348298903081785L;
    private String vendor;

    private String requestMessage;

    /**
     * Boxed Long, so null means no id was assigned.
     */
    private Long id;

    private String extensionInfo;


    public String getExtensionInfo() {
        return extensionInfo;
    }

    public void setExtensionInfo(String extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getRequestMessage() {
        return requestMessage;
    }

    public void setRequestMessage(String requestMessage) {
        this.requestMessage = requestMessage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
