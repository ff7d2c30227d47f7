package com.taltevo.rest.promotion.order;

/**
 * Error codes used together with SCOPE "order". The 1xxxx codes cover order and account checks,
 * and the 2xxxx codes cover business-call, signature and timeout failures.
 */
public interface OrderErrorCode {
    public static final String SCOPE = "order";
    
    /**
     * <p>
     * 创建账号失败
     * </p>
     */
    public static final int ERROR_CREATE_USER_ACCOUNT = 10001;
    
    /**
     * <p>
     * 收款方信息不存在
     * </p>
     */
    public static final int ERROR_PAYEE_ID_INVALID = 10002;

    /**
     * <p>
     * 付款方accountCode不能为空
     * </p>
     */
    public static final int ERROR_ACCOUNT_CODE_EMPTY = 10003;
    
    /**
    * <p>
    * 创建订单失败
    * </p>
    */
   public static final int ERROR_CREATE_ORDER_FAILED = 10004;
   
   /**
   * <p>
   * 创建退款单失败
   * </p>
   */
public static final int ERROR_CREATE_REFUND_ORDER_FAILED = 10005;
   
/**
* <p>
* 账户系统 ID无效
* </p>
*/
public static final int ERROR_INVALID_BUSINESS_SYSTEM_ID = 10006;

/**
* <p>
* 订单编号为空
* </p>
*/
public static final int ERROR_ORDER_NUMBER_EMPTY = 10007;

/**
* <p>
* 未查询到此订单
* </p>
*/
public static final int ERROR_ORDER_NOT_FOUND = 10008;

/**
* <p>
* 订单号类型无效
* </p>
*/
public static final int ERROR_ORDER_NUMBER_TYPE_INVALID = 10009;

/**
* <p>
*系统ID未配置
* </p>
*/
public static final int ERROR_SYSTEM_ID_NOT_CONFIG = 10009;

/**
 * Shares its value with ERROR_MERCHANT_ID_INVALID, so a caller that receives 10010 cannot tell the
 * two apart by code alone.
 */
public static final int ERROR_ORDER_NUMBER_TOO_MANY = 10010;

/**
* <p>
* 商户ID无效
* </p>
*/
public static final int ERROR_MERCHANT_ID_INVALID = 10010;


/**
* <p>
*订单没有账单相关信息
* </p>
*/
public static final int ERROR_CREATE_BILL_INFO_NOT_FOUND = 10011;


/**
* <p>
* 创建电商订单账单失败
* </p>
*/
public static final int ERROR_CREATE_BILL = 10012;


/**
* <p>
* 支付授权校验
* </p>
*/
public static final int ERROR_PAYMENT_AUTH_CHECK_AND_FROZEN = 10013;


/**
* <p>
* 参数错误
* </p>
*/
public static final int ERROR_INVILID_PARM = 10014;


/**
* <p>
* 业务轨迹状态为空 
* </p>
*/
public static final int ERROR_ORDER_BUSINESS_STATUS_NULL = 10015;



/**
* <p>
* 平台标识为空 
* </p>
*/
public static final int ERROR_PLATFORMFLAG_NULL = 10016;


/**
* <p>
* 调用业务接口返回错误
* </p>
*/
public static final int BIZ_RETRUN_ERROR = 20001;


/**
* <p>
* 无效的业务类型
* </p>
*/
public static final int ERROR_ORDER_TYPE = 20002;


/**
* <p>
* 签名验证失败
* </p>
*/
public static final int ERROR_SIGNATURE_WRONG = 20003;


/**
* <p>
* 订单支付已超时
* </p>
*/
public static final int ERROR_ORDER_TIMEOUT = 20004;

/**
 * <p>
 * 订单促销活动超出限制
 * </p>
 */
public static final int ERROR_ORDER_ACTIVITY_LIMIT = 10017;
}
