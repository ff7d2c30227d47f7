/*
 * Request bean for issuing invoices from the payer side: the business order numbers to invoice,
 * the chosen title by type and id, the receiver's name, address and phone, and two byte codes for
 * claim type and type. It holds data only; each getter and setter passes its field through
 * unchanged, and the list is kept by reference.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.util.List;

public class IssueInvoiceByPayerCommand {

    /**
     * Orders are named here by business order number strings, not by the numeric order ids the
     * payee command uses.
     */
    @ItemType(String.class)
    private List<String> businessOrderNumbers;

    /**
     * Boxed Byte, so it can be null and no default title type is filled in.
     */
    private Byte selectedTitleType;

    private Long titleId;

    private String receiverName;

    private String receiverAddress;

    private String receiverPhone;

    private Byte claimType;

    private Byte type;

    public Long getTitleId() {
        return titleId;
    }

    public void setTitleId(Long titleId) {
        this.titleId = titleId;
    }

    public Byte getClaimType() {
        return claimType;
    }

    public void setClaimType(Byte claimType) {
        this.claimType = claimType;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Byte getSelectedTitleType() {
        return selectedTitleType;
    }

    public void setSelectedTitleType(Byte selectedTitleType) {
        this.selectedTitleType = selectedTitleType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public List<String> getBusinessOrderNumbers() {
        return businessOrderNumbers;
    }

    public void setBusinessOrderNumbers(List<String> businessOrderNumbers) {
        this.businessOrderNumbers = businessOrderNumbers;
    }
}
