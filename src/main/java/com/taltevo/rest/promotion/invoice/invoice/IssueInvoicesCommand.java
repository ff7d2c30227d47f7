/*
 * Batch request bean pairing one callback URL with a list of InvoiceMetadataDTO entries; both are
 * stored and returned as given.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.util.List;

public class IssueInvoicesCommand {

    private String callbackUrl;

    /**
     * ItemType records InvoiceMetadataDTO as the element type, which erasure removes from the List
     * at runtime.
     */
    @ItemType(InvoiceMetadataDTO.class)
    private List<InvoiceMetadataDTO> invoices;

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public List<InvoiceMetadataDTO> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<InvoiceMetadataDTO> invoices) {
        this.invoices = invoices;
    }
}
