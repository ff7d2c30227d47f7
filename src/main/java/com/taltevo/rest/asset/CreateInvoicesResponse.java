/*
 * Response to an invoice-creation call. It carries an error code and description, a URL and a list
 * of InvoiceOrderInfo entries, all plain nullable values filled through setters.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.invoice.InvoiceOrderInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateInvoicesResponse {

    /**
     * An Integer wrapper, so null means no code was set, which is distinct from any numeric value.
     */
    private Integer assetErrorCode;

    private String assetErrorDescription;

    private String url;

    /**
     * The annotation names InvoiceOrderInfo as the element class; keep it the same as the List's
     * type parameter when changing either one.
     */
    @ItemType(InvoiceOrderInfo.class)
    private List<InvoiceOrderInfo> orderInfos;

    public CreateInvoicesResponse() {
    }

    public Integer getAssetErrorCode() {
        return assetErrorCode;
    }

    public void setAssetErrorCode(Integer assetErrorCode) {
        this.assetErrorCode = assetErrorCode;
    }

    public String getAssetErrorDescription() {
        return assetErrorDescription;
    }

    public void setAssetErrorDescription(String assetErrorDescription) {
        this.assetErrorDescription = assetErrorDescription;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<InvoiceOrderInfo> getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(List<InvoiceOrderInfo> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
