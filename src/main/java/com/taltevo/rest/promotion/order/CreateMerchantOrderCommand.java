/*
 * A purchase-order command extended with merchant-side data: the payment merchant id, payer and
 * bill info, a list of goods-detail entries, a payment channel, and a return URL and host. It
 * inherits every purchase field and accessor from CreatePurchaseOrderCommand, including the JSON
 * toString, and adds only plain getter and setter pairs.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.discover.ItemType;

import java.util.List;

public class CreateMerchantOrderCommand  extends CreatePurchaseOrderCommand{
private Long paymentMerchantId;
private PayerInfoDTO payerInfo;
private CreateGeneralBillInfo createBillInfo;
/**
 * ItemType repeats the list's element class, OrderDescriptionEntity, so the annotation and the
 * generic parameter must change together.
 */
@ItemType(value=OrderDescriptionEntity.class)
private List<OrderDescriptionEntity> goodsDetail;
/**
 * Integer rather than int, so an unset channel stays null; unboxing it into an int would throw
 * NullPointerException.
 */
private Integer paymentChannel;

private String returnUrl;
private String returnHost;

public Long getPaymentMerchantId() {
    return paymentMerchantId;
}
public void setPaymentMerchantId(Long paymentMerchantId) {
    this.paymentMerchantId = paymentMerchantId;
}
public PayerInfoDTO getPayerInfo() {
    return payerInfo;
}
public void setPayerInfo(PayerInfoDTO payerInfo) {
    this.payerInfo = payerInfo;
}
public CreateGeneralBillInfo getCreateBillInfo() {
    return createBillInfo;
}
public void setCreateBillInfo(CreateGeneralBillInfo createBillInfo) {
    this.createBillInfo = createBillInfo;
}
public List<OrderDescriptionEntity> getGoodsDetail() {
    return goodsDetail;
}
public void setGoodsDetail(List<OrderDescriptionEntity> goodsDetail) {
    this.goodsDetail = goodsDetail;
}
public String getReturnUrl() {
    return returnUrl;
}
public void setReturnUrl(String returnUrl) {
    this.returnUrl = returnUrl;
}
public String getReturnHost() {
    return returnHost;
}
public void setReturnHost(String returnHost) {
    this.returnHost = returnHost;
}
public Integer getPaymentChannel() {
    return paymentChannel;
}
public void setPaymentChannel(Integer paymentChannel) {
    this.paymentChannel = paymentChannel;
}

}
