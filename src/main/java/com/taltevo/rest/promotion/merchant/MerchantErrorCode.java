/*
 * Collects the merchant module's error numbers as int constants under the scope string "merchant".
 * As an interface, its fields are implicitly public static final and can be read directly or by
 * implementing it. Codes 10001 to 10024 run without gaps, and 11000 and 11001 sit in a separate
 * block.
 */
package com.taltevo.rest.promotion.merchant;

/**
 *
 * 10000-支付模块使用
 * 11000-支付模块公用
 */
public interface MerchantErrorCode {
    /**
     * Any change here alters the scope under which every code below is identified.
     */
    public static final String SCOPE = "merchant";

    public static final int ERROR_NAMESPACE_ID_EMPTY = 10001;
    public static final int ERROR_CREATE_PERSONAL_PAYMENT_USER = 10002;
    public static final int ERROR_INVALID_MERCHANT_PAYEE_TYPE = 10003;
    public static final int MERCHANT_BUSINESSUNITTYPE_IS_NULL = 10004;
    public static final int MERCHANT_BUSINESSUNIT_NOT_FOUND = 10005;
    public static final int MERCHANT_MERCHANTS_NOT_FOUND = 10006;
    public static final int PAYMENT_PAYEE_NOT_FOUND = 10007;
    public static final int PAYMENT_BIZ_USER_ID_IS_NULL = 10008;
    public static final int PAYMENT_LIST_NOT_FOUND = 10009;
    public static final int MERCHANT_PAYEE_USER_ID_IS_NULL = 10010;
    public static final int MERCHANT_ID_IS_NULL = 10011;
    public static final int NAMESPACEID_IS_NULL = 10012;
    public static final int ERROR_MERCHANT_NAME_EMPTY = 10013;
    public static final int ERROR_MERCHANT_TYPE_EMPTY = 10014;
    public static final int ERROR_CREATE_MERCHANT_PAYER_NULL = 10015;
    public static final int ERROR_MERCHANTAUDIT_NULL = 10016;
    public static final int ERROR_BINDBANKCARD_FAILED = 10017;
    /**
     * 商户接入失败
     */
    public static final int FILED_REALNAMEVERIFICATION = 10018;
    public static final int FILED_SEND_VERIFICATION_CODE = 10019;
    public static final int FILED_BAND_PHONE = 10020;
    public static final int FILED_SET_BUSINESSINFO = 10021;
    public static final int ERROR_MERCHANT_ISNOT_PLATFORM = 10022;

    /**
     *平台类型的商户已存在
     */
    public static final int PLATFORM_MERCHANT_ALREADY_EXISTS = 10023;

    /**
     * The next free number in this block is 10025. Reusing an existing value would make two errors
     * impossible to tell apart by code.
     */
    public static final int PAYMENT_CALCULATE_FEE_ERROR = 10024;


    /**
     * Starts the 11000 block named in the header note. New entries here should continue after
     * 11001 so they do not collide with existing codes.
     */
    public static final int ERROR_INVALID_PARAMETER = 11000;
    public static final int ERROR_CONNECT_PAYSYSTEM_ERROR = 11001;
}
