/*
 * Holds one order that can be invoiced: its id, external order number and type, payer id and
 * names, merchant id and name, fee name, paid amount and creation time. It is a serializable bean
 * with direct field accessors and no checks.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.sql.Timestamp;

public class InvoiceOrder implements Serializable {
    /**
     * Fixed so serialized orders stay compatible; changing it breaks deserialization of earlier
     * data.
     */
    private static final long serialVersionUID = 7117972929206299732L;
    //订单id
    private Long id;

    //对接公司订单编码
    private String businessOrderNumber;

    //业务订单类型
    private String businessOrderType;

    //业务支付人id
    private String businessPayerId;

    //payer名字
    private String name;

    //业务支付人名字
    private String businessPayerName;

    //商家名字
    private String serveApplyName;

    //费项名字
    private String vatFeeName;

    //实际支付费用
    private Long paidAmount;

    /**
     * A mutable Timestamp that the accessors store and return without copying.
     */
    private Timestamp createTime;

    //商家id
    private Long merchantId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    public void setBusinessOrderType(String businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public String getServeApplyName() {
        return serveApplyName;
    }

    public void setServeApplyName(String serveApplyName) {
        this.serveApplyName = serveApplyName;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    /**
     * name and businessPayerName are separate fields; nothing here derives one from the other.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This id is text, unlike the Long id and merchantId, so compare it with equals, not ==.
     */
    public String getBusinessPayerId() {
        return businessPayerId;
    }

    public void setBusinessPayerId(String businessPayerId) {
        this.businessPayerId = businessPayerId;
    }

    public String getVatFeeName() {
        return vatFeeName;
    }

    public void setVatFeeName(String vatFeeName) {
        this.vatFeeName = vatFeeName;
    }

    /**
     * A Long holds whole numbers only, unlike the BigDecimal amounts in the invoice DTOs, so no
     * fractional part can be stored here.
     */
    public Long getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getBusinessPayerName() {
        return businessPayerName;
    }

    public void setBusinessPayerName(String businessPayerName) {
        this.businessPayerName = businessPayerName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * Stored unchecked; it may be null, and it is not tied to serveApplyName.
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
