/*
 * Bundles one invoice event for a callback: its event type, the metadata of the originating
 * request and the invoice details, all held in mutable fields with plain accessors.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public class InvoiceEventCallbackCommand {
    /**
     * These fields have package access, so code in this package can read and write them directly,
     * bypassing the accessors.
     */
    InvoiceEventTypeEnum eventType;
    InvoiceMetadataDTO origin;
    InvoiceInfoDTO info;

    public InvoiceEventTypeEnum getEventType() {
        return eventType;
    }

    public void setEventType(InvoiceEventTypeEnum eventType) {
        this.eventType = eventType;
    }

    public InvoiceMetadataDTO getOrigin() {
        return origin;
    }

    public void setOrigin(InvoiceMetadataDTO origin) {
        this.origin = origin;
    }

    /**
     * Returns the stored object itself, so changes made through it affect this command.
     */
    public InvoiceInfoDTO getInfo() {
        return info;
    }

    public void setInfo(InvoiceInfoDTO info) {
        this.info = info;
    }
}
