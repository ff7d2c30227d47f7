/*
 * Describes an invoice request: merchant, payer title, order ids, bills, free extra text, type and
 * claim codes, receiver contact data, a comment, and an invoice date-time held as a string. equals
 * and hashCode consider only the type and claim codes, the three receiver fields and nine
 * payer-title values. As a result, two requests for different merchants, orders or bills count as
 * equal when those values match. equals reads the payer title on both objects, and hashCode falls
 * back to the identity hash when the title is absent.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import java.util.List;
import java.util.Objects;

public class InvoiceMetadataDTO {
    private Long merchantId;
    private PayerTitleDTO payerTitle;
    private List<Long> orderIds;
    private List<BillMetadataDTO> bills;
    /**
     * Free text; nothing in this class parses it.
     */
    private String extra;

    private Byte type;
    private String comment;
    private Byte claimType;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    /**
     * Kept as a plain string; no format is parsed or checked here.
     */
    private String invoiceDateTime;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public PayerTitleDTO getPayerTitle() {
        return payerTitle;
    }

    public void setPayerTitle(PayerTitleDTO payerTitle) {
        this.payerTitle = payerTitle;
    }

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

    public List<BillMetadataDTO> getBills() {
        return bills;
    }

    public void setBills(List<BillMetadataDTO> bills) {
        this.bills = bills;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Byte getClaimType() {
        return claimType;
    }

    public void setClaimType(Byte claimType) {
        this.claimType = claimType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getInvoiceDateTime() {
        return invoiceDateTime;
    }

    public void setInvoiceDateTime(String invoiceDateTime) {
        this.invoiceDateTime = invoiceDateTime;
    }

    /**
     * Compares fourteen values with Objects.equals, so a null on both sides counts as a match.
     * merchantId, orderIds, bills, extra, comment and invoiceDateTime are left out, so requests
     * differing only in those fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        // A null or different-typed argument throws here instead of returning false.
        InvoiceMetadataDTO dto = (InvoiceMetadataDTO) o;
        // Each payerTitle call needs a title on both objects; a missing title raises
        // NullPointerException rather than giving false.
        return Objects.equals(this.type, dto.type) &&
                Objects.equals(this.claimType, dto.claimType) &&
                Objects.equals(this.receiverName, dto.receiverName) &&
                Objects.equals(this.receiverPhone, dto.receiverPhone) &&
                Objects.equals(this.receiverAddress, dto.receiverAddress) &&
                Objects.equals(this.payerTitle.getAddress(), dto.payerTitle.getAddress()) &&
                Objects.equals(this.payerTitle.getBankAccount(), dto.payerTitle.getBankAccount()) &&
                Objects.equals(this.payerTitle.getBankName(), dto.payerTitle.getBankName()) &&
                Objects.equals(this.payerTitle.getEmail(), dto.payerTitle.getEmail()) &&
                Objects.equals(this.payerTitle.getName(), dto.payerTitle.getName()) &&
                Objects.equals(this.payerTitle.getPhoneNumber(), dto.payerTitle.getPhoneNumber()) &&
                Objects.equals(this.payerTitle.getPhone(), dto.payerTitle.getPhone()) &&
                Objects.equals(this.payerTitle.getTaxNumber(), dto.payerTitle.getTaxNumber()) &&
                Objects.equals(this.payerTitle.getTitleType(), dto.payerTitle.getTitleType());
    }

    @Override
    public int hashCode() {
        // equals reads the payer title of both sides, so a request without one is never equal
        // to another and keeps its identity hash.
        if (payerTitle == null) {
            return super.hashCode();
        }
        // Hashes the same fourteen values that equals compares, so two objects that are equal,
        // such as requests differing only in orderIds, get the same hash.
        return Objects.hash(type, claimType, receiverName, receiverPhone, receiverAddress,
                payerTitle.getAddress(), payerTitle.getBankAccount(), payerTitle.getBankName(),
                payerTitle.getEmail(), payerTitle.getName(), payerTitle.getPhoneNumber(),
                payerTitle.getPhone(), payerTitle.getTaxNumber(), payerTitle.getTitleType());
    }
}
