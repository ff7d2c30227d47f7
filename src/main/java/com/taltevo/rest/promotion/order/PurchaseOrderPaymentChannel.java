/*
 * Lists how a purchase order was paid, each channel with a stored integer code and a display
 * message, and converts to a channel from either a code or a PaymentType. fromCode is the inverse
 * of getCode, while fromPaymentType folds many PaymentType values into a few channels and falls
 * back to UNKNOWN. Codes, not ordinals, are the key to match on: SCHOOL_CARD with 15 is declared
 * before QQ with 14, so ordinal order does not follow code order.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.pay.order.PaymentType;

/**
 * 
 * <ul>
 * <li>UNKNOWN: 其他支付</li>
 * <li>WECHAT： 微信支付</li>
 * <li>ALIPAY： 支付宝支付</li>
 * <li>CASH： 线下现金支付</li>
 * <li>EBANK： 网关支付</li>
 * <li>ENTERPRISE_BILL：企业账单</li>
 * <li>PERSONAL_WALLET： 个人钱包</li>
 * <li>ENTERPRISE_WALLET： 企业钱包</li>
 * <li>PHYSICAL_CARD： 实体卡支付</li>
 * <li>MARKETING_OFFER： 营销优惠</li>
 * <li>OFFLINE_WEIXIN： 线下微信支付</li>
 * <li>OFFLINE_ALIPAY： 线下支付宝支付</li>
 * <li>OFFLINE_CARD： 线下刷卡支付</li>
 * <li>OFF_BANK：线下银行转账</li>
 * <li>QQ: QQ支付</li>
 * <li>SCHOOL_CARD： 校园卡</li>
 * </ul>
 */
public enum PurchaseOrderPaymentChannel {
	
	UNKNOWN(0, "其他支付"),
	WECHAT(1, "微信支付"),
	ALIPAY(2, "支付宝支付"),
	CASH(3, "线下现金支付"),
	EBANK(4, "网关支付"),
	ENTERPRISE_BILL(5, "企业账单"),
	PERSONAL_WALLET(6, "个人钱包"),
	ENTERPRISE_WALLET(7, "企业钱包"),
	PHYSICAL_CARD(8, "实体卡支付"),
	MARKETING_OFFER(9, "营销优惠"),
	
	OFFLINE_WEIXIN(10, "线下微信支付"),
	OFFLINE_ALIPAY(11, "线下支付宝支付"),
	OFFLINE_CARD(12, "线下刷卡支付"),
    OFF_BANK(13, "线下银行转账"),
	SCHOOL_CARD(15, "校园卡支付"),
    QQ(14, "QQ支付");
	
	/**
	 * The value fromCode matches against; codes run 0 to 15 and each is used once.
	 */
	private int code;
	private String message;
	
	private PurchaseOrderPaymentChannel(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public int getCode () {
		return this.code;
	}
	
	public String getMessage() {
		return this.message;
	}
	
	/**
	 * Changes the message on the single shared constant, so the new text is seen by every caller
	 * for the rest of the program's run.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * Linear scan by code; null, or a code with no constant such as 16, returns null. Example:
	 * fromCode(15) gives SCHOOL_CARD.
	 */
	public static PurchaseOrderPaymentChannel fromCode(Integer code) {
		if(code != null) {
		    for(PurchaseOrderPaymentChannel channel : PurchaseOrderPaymentChannel.values()) {
		        if(channel.getCode() == code.intValue()) {
		            return channel;
		        }
		    }
		}

		return null;
	}

    /**
     * Example: WECHAT_JS_PAY gives WECHAT and ONE_CARD_PAY gives SCHOOL_CARD; CASH,
     * MARKETING_OFFER and the offline channels are never produced here.
     */
    public static PurchaseOrderPaymentChannel fromPaymentType(PaymentType paymentType){
	    // Starts as UNKNOWN, so a null type, or any PaymentType not listed below, also yields
	    // UNKNOWN.
	    PurchaseOrderPaymentChannel channel = PurchaseOrderPaymentChannel.UNKNOWN;
	    if(paymentType != null){
            switch(paymentType){
                case WECHAT_APPPAY:
                case WECHAT_SCAN_PAY:
                case WECHAT_JS_PAY:
                case WCHAT_CODE_PAY:
                case WECHAT_JS_ORG_PAY:
                case WECHAT_APP_ORG_PAY:
                case WECHATPAY_MINIPROGRAM:
                case WECHATPAY_MINIPROGRAM_ORG:
                    channel = PurchaseOrderPaymentChannel.WECHAT;
                    break;
                case ALI_SCAN_PAY:
                case ALI_APP_PAY:
                case ALI_JS_PAY:
                case ALI_CODE_PAY:
                case ALI_JS_ORG_PAY:
                    channel = PurchaseOrderPaymentChannel.ALIPAY;
                    break;
                case GATEWAY_PAY:
                    channel = PurchaseOrderPaymentChannel.EBANK;
                    break;
                case BUSINESS_BILL:
                    channel = PurchaseOrderPaymentChannel.ENTERPRISE_BILL;
                    break;
                case BALANCE_PAY:
                case PERSON_BALANCE_PAY:
                    channel = PurchaseOrderPaymentChannel.PERSONAL_WALLET;
                    break;
                case BUSINESS_BALANCE_PAY:
                    channel = PurchaseOrderPaymentChannel.ENTERPRISE_WALLET;
                    break;
                case PAYMENT_CARD_PAY:
                    channel = PurchaseOrderPaymentChannel.PHYSICAL_CARD;
                    break;
                case QQWALLET_CODE_PAY:
                case QQWALLET_JS_PAY:
                case QQWALLET_JS_ORG_PAY:
                    channel = PurchaseOrderPaymentChannel.QQ;
                    break;
                case ONE_CARD_PAY:
                    channel = PurchaseOrderPaymentChannel.SCHOOL_CARD;
                    break;
                // These types are mapped to UNKNOWN explicitly, giving the same result as the
                // default branch.
                case POS_PAY:
                case REALNAME_PAY:
                case REALNAME_BATCHPAY:
                case WITHOLD:
                case COUPON_PAY:
                case COUPON_BATCHPAY:
                case WITHDRAW:
                case QUICK_PAY:
                case WITHDRAW_AUTO:
                    channel = PurchaseOrderPaymentChannel.UNKNOWN;
                    break;
                default:
                    break;
            }
        }
	    return channel;
    }

}
