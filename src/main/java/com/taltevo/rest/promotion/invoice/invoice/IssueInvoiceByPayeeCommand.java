/*
 * Request bean for issuing invoices on the payee side: the merchant, an optional organization, the
 * payer's title and type details, and the ids of the orders to invoice. Accessors read and replace
 * fields with no checks, and the id list is kept as passed.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import java.util.List;

import javax.validation.constraints.NotNull;

public class IssueInvoiceByPayeeCommand {
    private Long organizationId;

    @NotNull
    private Long merchantId;

    private PayerTitleDTO payerTitleDTO;

    private PayerTypeDTO payerTypeDTO;

    /**
     * ItemType names Long as the element type, which the List's generic type loses at runtime
     * through erasure.
     */
    @ItemType(Long.class)
    private List<Long> orderIds;

    public PayerTypeDTO getPayerTypeDTO() {
        return payerTypeDTO;
    }

    public void setPayerTypeDTO(PayerTypeDTO payerTypeDTO) {
        this.payerTypeDTO = payerTypeDTO;
    }

    public PayerTitleDTO getPayerTitleDTO() {
        return payerTitleDTO;
    }

    public void setPayerTitleDTO(PayerTitleDTO payerTitleDTO) {
        this.payerTitleDTO = payerTitleDTO;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

}
