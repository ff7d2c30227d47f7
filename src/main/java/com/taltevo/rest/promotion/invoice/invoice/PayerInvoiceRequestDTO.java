/*
 * Holds one payer-side invoice request row for serialization: id, supplier names, invoice type,
 * order numbers, title name, fee names, amount, creation time and request status. The accessors
 * read and write fields directly, so every value stays null until a setter runs.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class PayerInvoiceRequestDTO implements Serializable {

    /**
     * Fixed so that earlier serialized forms stay readable; changing it breaks their
     * deserialization.
     */
    private static final long serialVersionUID = -5945942016433742577L;

    private Long id;
    /**
     * Records String.class for a list whose generic type is erased at runtime, and should match
     * the generic parameter.
     */
    @ItemType(String.class)
    private List<String> serviceSupplyNameList;
    private Byte invoiceType;
    @ItemType(String.class)
    private List<String> businessOrderNumberList;
    private String selectedTitleName;
    @ItemType(String.class)
    private List<String> feeNameList;
    private BigDecimal orderAmount;
    private Timestamp createTime;

    /**
     * Stored as a raw Byte. RequestDataStatusEnum.fromKey maps 0, 1 and 2 to constants and returns
     * null for null or any other code.
     */
    private Byte invoiceRequestStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getServiceSupplyNameList() {
        return serviceSupplyNameList;
    }

    public void setServiceSupplyNameList(List<String> serviceSupplyNameList) {
        this.serviceSupplyNameList = serviceSupplyNameList;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List<String> getBusinessOrderNumberList() {
        return businessOrderNumberList;
    }

    public void setBusinessOrderNumberList(List<String> businessOrderNumberList) {
        this.businessOrderNumberList = businessOrderNumberList;
    }

    public String getSelectedTitleName() {
        return selectedTitleName;
    }

    public void setSelectedTitleName(String selectedTitleName) {
        this.selectedTitleName = selectedTitleName;
    }

    public List<String> getFeeNameList() {
        return feeNameList;
    }

    public void setFeeNameList(List<String> feeNameList) {
        this.feeNameList = feeNameList;
    }

    /**
     * The amount is returned as stored; compare amounts with compareTo, not equals, because equals
     * also checks scale.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Byte getInvoiceRequestStatus() {
        return invoiceRequestStatus;
    }

    public void setInvoiceRequestStatus(Byte invoiceRequestStatus) {
        this.invoiceRequestStatus = invoiceRequestStatus;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }
}
