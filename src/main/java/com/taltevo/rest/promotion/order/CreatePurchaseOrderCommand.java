/*
 * Request object carrying the data for creating a purchase order. It holds the business order type
 * and number, payer and payee identities, Long amounts, payment type and parameters, callback and
 * front URLs, goods, an amount breakdown, organization ids, a service app key and sixteen
 * free-text remark slots. Beyond getter and setter pairs and a toString that renders through
 * StringHelper.toJsonString, it has no logic and checks nothing: any field may be null, and no
 * field is derived from another. CreateMerchantOrderCommand extends it, so any field added here
 * also reaches that subclass.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

/**
 *<ul>
 * <li>businessOrderType: 订单类型,如parking等参见{@link BusinessOrderType}</li>
 * <li>businessOrderNumber: 第三方支付订单号</li>
 * <li>businessStatus: 第三方状态标志</li>
 * <li>businessPayerType:  第三方支付标志</li>
 * <li>businessPayerId:  第三方支付标志id</li>
 * <li>businessPayerParams:  第三方支付标志参数</li>
 * <li>paymentPayerType:  物业支付标志</li>
 * <li>paymentPayerId:  物业支付标志id（用户id）</li>
 * <li>paymentPayeeType:  物业商户标志</li>
 * <li>paymentPayeeId:  物业商户标志id</li>
 * <li>goodName:  商品名称</li>
 * <li>amount:  订单金额</li>
 * <li>summary:  摘要</li> 
 * <li>paymentType:  支付方式</li>
 * <li>paymentParams:  支付参数</li>
 * <li>settlementType: 结算方式：仅供记录</li>
 * <li>frontUrl:  前端url</li>
 * <li>goodsDescription:  商品描述</li>
 * <li>goodsName:  商品名称</li>
 * <li>expirationMillis:  过期毫秒数</li>
 * <li>extendInfo:  扩展信息</li>
 * <li>callbackUrl:  异步回调地址</li>
 * 
 * </ul>
 */
public class CreatePurchaseOrderCommand {
	/**
	 * Holds a code string that BusinessOrderType.fromCode can resolve; nothing here checks that it
	 * names an existing constant.
	 */
	private String businessOrderType;
	private String businessOrderNumber;
	/**
	 * Wrapper types are used throughout, so an unset number is null rather than 0. Anyone unboxing
	 * one into an int parameter, such as the one BusinessOrderStatus.getBusinessStatus takes, must
	 * check for null first.
	 */
	private Integer businessStatus;
	private String businessPayerType;
	private String businessPayerId;
	private String businessPayerParams;
	private String paymentPayerType;
	private Long paymentPayerId;
	private String paymentPayeeType;
	private Long paymentPayeeId;
	/**
	 * goodName and goodsName are separate fields with separate accessors; setting one leaves the
	 * other untouched.
	 */
	private String goodName;
	/**
	 * amount and paidAmount are independent Longs; nothing in this class ties them to each other
	 * or to the amount breakdown below.
	 */
	private Long amount;
	private String summary;
	private Integer paymentType;
	private Map<String, String> paymentParams;
	private Integer settlementType; //结算方式：仅供记录
	private String extendInfo;
	private String callbackUrl;
	private Long expirationMillis;
	private String frontUrl;
	private String goodsDescription;
	private String goodsName;
	/**
	 * sourceType and commitFlag accept any Integer, or null; no set of allowed values is checked
	 * here.
	 */
	private Integer sourceType;
	private Integer commitFlag;
	private Long paidAmount;
	private String accountCode;
	private Long businessSystemId;
	private Long splitRuleId;
	private String clientAppName;
	private String businessRefId;

	/**
	 * ItemType names GoodDTO, the same class as the list's generic parameter, so the two must
	 * change together.
	 */
	@ItemType(GoodDTO.class)
	private List<GoodDTO> goods;

	//金额明细 begin
	private String industryCode;  //所属行业
	private String industryName;
	/**
	 * Breakdown amounts are stored exactly as given. The class neither sums them nor compares them
	 * with amount, so their consistency is not checked here.
	 */
	private Long changeAmount;
	private Long shoppingCardAmount;
	private Long seckillAmount;
	private Long integralAmount;
	private Long activityAmount;
	private Long couponAmount;
	private Long disccountAmount;
	//金额明细 end

	private List<String> organizationIds;

	//secure pay
	private String serviceAppKey;

	//------------入账结构明细相关信息 start
	private String orderRemark; //订单文字描述
	/**
	 * Numbered remarks run from orderRemark1 to orderRemark15, each a plain String with its own
	 * getter and setter. There is no indexed or list access, so reaching a given slot means
	 * calling its own accessor.
	 */
	private String orderRemark1;
	private String orderRemark2;
	private String orderRemark3;
	private String orderRemark4;
	private String orderRemark5;
	private String orderRemark6;
	private String orderRemark7;
	private String orderRemark8;
	private String orderRemark9;
	private String orderRemark10;
	private String orderRemark11;
	private String orderRemark12;
	private String orderRemark13;
	private String orderRemark14;
	private String orderRemark15;
	//------------ end

	public Long getSplitRuleId() {
		return splitRuleId;
	}

	public void setSplitRuleId(Long splitRuleId) {
		this.splitRuleId = splitRuleId;
	}

	public Long getBusinessSystemId() {
		return businessSystemId;
	}

	public void setBusinessSystemId(Long businessSystemId) {
		this.businessSystemId = businessSystemId;
	}

	public String getClientAppName() {
		return clientAppName;
	}

	public void setClientAppName(String clientAppName) {
		this.clientAppName = clientAppName;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getBusinessOrderType() {
		return businessOrderType;
	}

	public void setBusinessOrderType(String businessOrderType) {
		this.businessOrderType = businessOrderType;
	}

	public String getBusinessOrderNumber() {
		return businessOrderNumber;
	}

	public void setBusinessOrderNumber(String businessOrderNumber) {
		this.businessOrderNumber = businessOrderNumber;
	}

	public Integer getBusinessStatus() {
		return businessStatus;
	}

	public void setBusinessStatus(Integer businessStatus) {
		this.businessStatus = businessStatus;
	}

	public String getBusinessPayerType() {
		return businessPayerType;
	}

	public void setBusinessPayerType(String businessPayerType) {
		this.businessPayerType = businessPayerType;
	}

	public String getBusinessPayerId() {
		return businessPayerId;
	}

	public void setBusinessPayerId(String businessPayerId) {
		this.businessPayerId = businessPayerId;
	}

	public String getBusinessPayerParams() {
		return businessPayerParams;
	}

	public void setBusinessPayerParams(String businessPayerParams) {
		this.businessPayerParams = businessPayerParams;
	}

	public String getPaymentPayerType() {
		return paymentPayerType;
	}

	public void setPaymentPayerType(String paymentPayerType) {
		this.paymentPayerType = paymentPayerType;
	}

	public Long getPaymentPayerId() {
		return paymentPayerId;
	}

	public void setPaymentPayerId(Long paymentPayerId) {
		this.paymentPayerId = paymentPayerId;
	}

	public String getPaymentPayeeType() {
		return paymentPayeeType;
	}

	public void setPaymentPayeeType(String paymentPayeeType) {
		this.paymentPayeeType = paymentPayeeType;
	}

	public Long getPaymentPayeeId() {
		return paymentPayeeId;
	}

	public void setPaymentPayeeId(Long paymentPayeeId) {
		this.paymentPayeeId = paymentPayeeId;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	/**
	 * Stores any Integer, including null; no payment type is validated here.
	 */
	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * Returns the stored map itself, not a copy, so a caller that mutates it changes this
	 * command's parameters.
	 */
	public Map<String, String> getPaymentParams() {
		return paymentParams;
	}

	/**
	 * Keeps the caller's map reference, so the caller's later edits show through this command.
	 */
	public void setPaymentParams(Map<String, String> paymentParams) {
		this.paymentParams = paymentParams;
	}

	public Integer getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}

	public String getExtendInfo() {
		return extendInfo;
	}

	public void setExtendInfo(String extendInfo) {
		this.extendInfo = extendInfo;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public Long getExpirationMillis() {
		return expirationMillis;
	}

	public void setExpirationMillis(Long expirationMillis) {
		this.expirationMillis = expirationMillis;
	}

	public Long getAmount() {
		return amount;
	}

	/**
	 * Accepts any Long, including null, zero or a negative value; no range is checked.
	 */
	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public Long getPaidAmount() {
		return paidAmount;
	}

	/**
	 * Same as setAmount: no range check, and no comparison with amount.
	 */
	public void setPaidAmount(Long paidAmount) {
		this.paidAmount = paidAmount;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getFrontUrl() {
		return frontUrl;
	}

	public void setFrontUrl(String frontUrl) {
		this.frontUrl = frontUrl;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsDescription() {
		return goodsDescription;
	}

	public void setGoodsDescription(String goodsDescription) {
		this.goodsDescription = goodsDescription;
	}

	public String getIndustryCode() {
		return industryCode;
	}

	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public Integer getCommitFlag() {
		return commitFlag;
	}

	public void setCommitFlag(Integer commitFlag) {
		this.commitFlag = commitFlag;
	}

	public Long getChangeAmount() {
		return changeAmount;
	}

	public void setChangeAmount(Long changeAmount) {
		this.changeAmount = changeAmount;
	}

	public Long getShoppingCardAmount() {
		return shoppingCardAmount;
	}

	public void setShoppingCardAmount(Long shoppingCardAmount) {
		this.shoppingCardAmount = shoppingCardAmount;
	}

	public Long getSeckillAmount() {
		return seckillAmount;
	}

	public void setSeckillAmount(Long seckillAmount) {
		this.seckillAmount = seckillAmount;
	}

	public Long getIntegralAmount() {
		return integralAmount;
	}

	public void setIntegralAmount(Long integralAmount) {
		this.integralAmount = integralAmount;
	}

	public Long getActivityAmount() {
		return activityAmount;
	}

	public void setActivityAmount(Long activityAmount) {
		this.activityAmount = activityAmount;
	}

	public Long getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(Long couponAmount) {
		this.couponAmount = couponAmount;
	}

	public Long getDisccountAmount() {
		return disccountAmount;
	}

	public void setDisccountAmount(Long disccountAmount) {
		this.disccountAmount = disccountAmount;
	}

	public String getOrderRemark() {
		return orderRemark;
	}

	public void setOrderRemark(String orderRemark) {
		this.orderRemark = orderRemark;
	}

	public String getOrderRemark1() {
		return orderRemark1;
	}

	public void setOrderRemark1(String orderRemark1) {
		this.orderRemark1 = orderRemark1;
	}

	public String getOrderRemark2() {
		return orderRemark2;
	}

	public void setOrderRemark2(String orderRemark2) {
		this.orderRemark2 = orderRemark2;
	}

	public String getOrderRemark3() {
		return orderRemark3;
	}

	public void setOrderRemark3(String orderRemark3) {
		this.orderRemark3 = orderRemark3;
	}

	public String getOrderRemark4() {
		return orderRemark4;
	}

	public void setOrderRemark4(String orderRemark4) {
		this.orderRemark4 = orderRemark4;
	}

	public String getOrderRemark5() {
		return orderRemark5;
	}

	public void setOrderRemark5(String orderRemark5) {
		this.orderRemark5 = orderRemark5;
	}

	public String getOrderRemark6() {
		return orderRemark6;
	}

	public void setOrderRemark6(String orderRemark6) {
		this.orderRemark6 = orderRemark6;
	}

	public String getOrderRemark7() {
		return orderRemark7;
	}

	public void setOrderRemark7(String orderRemark7) {
		this.orderRemark7 = orderRemark7;
	}

	public String getOrderRemark8() {
		return orderRemark8;
	}

	public void setOrderRemark8(String orderRemark8) {
		this.orderRemark8 = orderRemark8;
	}

	public String getOrderRemark9() {
		return orderRemark9;
	}

	public void setOrderRemark9(String orderRemark9) {
		this.orderRemark9 = orderRemark9;
	}

	public String getOrderRemark10() {
		return orderRemark10;
	}

	public void setOrderRemark10(String orderRemark10) {
		this.orderRemark10 = orderRemark10;
	}

	public String getOrderRemark11() {
		return orderRemark11;
	}

	public void setOrderRemark11(String orderRemark11) {
		this.orderRemark11 = orderRemark11;
	}

	public String getOrderRemark12() {
		return orderRemark12;
	}

	public void setOrderRemark12(String orderRemark12) {
		this.orderRemark12 = orderRemark12;
	}

	public String getOrderRemark13() {
		return orderRemark13;
	}

	public void setOrderRemark13(String orderRemark13) {
		this.orderRemark13 = orderRemark13;
	}

	public String getOrderRemark14() {
		return orderRemark14;
	}

	public void setOrderRemark14(String orderRemark14) {
		this.orderRemark14 = orderRemark14;
	}

	/**
	 * Last remark slot; a sixteenth numbered remark would need a new field and accessor pair,
	 * since nothing here iterates over the slots.
	 */
	public String getOrderRemark15() {
		return orderRemark15;
	}

	public void setOrderRemark15(String orderRemark15) {
		this.orderRemark15 = orderRemark15;
	}

	/**
	 * Renders the command through StringHelper.toJsonString; CreateMerchantOrderCommand inherits
	 * this override.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Returns the stored list reference, not a copy; it is null if never set.
	 */
	public List<String> getOrganizationIds() {
		return organizationIds;
	}

	public void setOrganizationIds(List<String> organizationIds) {
		this.organizationIds = organizationIds;
	}

	public String getBusinessRefId() {
		return businessRefId;
	}

	public void setBusinessRefId(String businessRefId) {
		this.businessRefId = businessRefId;
	}

	/**
	 * Returns the stored list itself, so additions or removals made through it change this
	 * command.
	 */
	public List<GoodDTO> getGoods() {
		return goods;
	}

	/**
	 * Keeps the caller's list reference rather than copying it.
	 */
	public void setGoods(List<GoodDTO> goods) {
		this.goods = goods;
	}

	public String getServiceAppKey() {
		return serviceAppKey;
	}

	/**
	 * Stored as given, with no format or null check.
	 */
	public void setServiceAppKey(String serviceAppKey) {
		this.serviceAppKey = serviceAppKey;
	}
}
