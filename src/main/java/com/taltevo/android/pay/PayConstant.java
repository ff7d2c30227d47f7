/*
 * Holds the payment module's shared constants: local action names, bundle keys, status and error
 * codes, and three enums that convert between numeric or string codes and named values. The action
 * strings are built once, when the class is first initialized, from ZlPayManager's application id.
 * ZlPayManager must therefore be able to return that id before any field of this class is read.
 * Every lookup method returns null when nothing matches instead of throwing.
 */
package com.taltevo.android.pay;

public class PayConstant {
    public static final String PAY_HOST = "https://secpay.example";
    public static final String PAY_PWD = "<PAY_PWD>";

    public static final int SDK_PAY_FLAG = 0x01;

    /**
     * Each action is the application id followed by a fixed suffix, e.g. an id "app.id" gives
     * "app.id.localaction.pay_success", so the name differs per application.
     */
    public static final String EH_LOCAL_ACTION_PAY_SUCCESS = ZlPayManager.getInstance().getApplicationId() + ".localaction.pay_success";
    public static final String EH_LOCAL_ACTION_PAYMENT_NOTIFIER = ZlPayManager.getInstance().getApplicationId() + ".localaction.payment_notifier";
    public static final String EH_LOCAL_ACTION_WX_PAY = ZlPayManager.getInstance().getApplicationId() + ".localaction.wx_pay";

    public static final String KEY_STATUS = "payment_status_key";
    public static final String KEY_ERROR_CODE = "payment_error_code";
    public static final String KEY_ERROR_DESC = "payment_error_desc";
    public static final String KEY_ORDER_NO = "payment_order_no";
    public static final String KEY_ORDER_JSON_STRING = "orderJsonString";

    public static final int STATUS_CODE_SUCCESS = 0;
    public static final int STATUS_CODE_CANCEL = -2;
    public static final int STATUS_CODE_ERROR = -1;
    public static final int STATUS_CODE_UNKOWN = -3;

    public static final int PAYMENT_ERROR_INVALID_PARAMS = 0;
    public static final int PAYMENT_ERROR_REST_ERROR = 1;
    public static final int PAYMENT_ERROR_THIRD_PART_ERROR = 2;

    // 支付引导的支付渠道
    public enum PaymentType {
        WECHAT(1), // 微信
        ALIPAYQrLink(8), // 支付宝扫码
        PERSON_BALANCE_PAY(24), // 个人余额
        BUSINESS_BALANCE_PAY(25), // 企业余额
        BUSINESS_ORDER(29), // 企业订单
        MEAL_CARD(30), // 餐卡
        PINGAN_ELECTRONIC_WALLET(33);

        private int type;

        private PaymentType(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }

        /**
         * A linear scan over values(). For example, 8 returns ALIPAYQrLink, while a code not
         * listed, such as 2, returns null, so callers must check for null.
         */
        public static PaymentType fromCode(int code) {
            PaymentType[] types = PaymentType.values();
            for (PaymentType type : types) {
                if (type.getType() == code) {
                    return type;
                }
            }
            return null;
        }
    }

    // 用于在js 和native的支付通信中区分商品order和物业order
    public enum OrderType {
        DIANSHANG("dianshang", 1), WUYE("wuye", 2);

        private String orderType;
        private int jsCode;

        private OrderType(String orderType, int jsCode) {
            this.orderType = orderType;
            this.jsCode = jsCode;
        }

        public String getCode() {
            return this.orderType;
        }

        /**
         * Maps the js-side number to the string code through formJsCode, e.g. 2 gives "wuye"; an
         * unknown number returns null.
         */
        public static String getCode(int jsCode) {
            OrderType type = formJsCode(jsCode);
            if (type == null) {
                return null;
            }
            return type.orderType;
        }

        /**
         * The comparison ignores case, so "WUYE" and "wuye" both give WUYE. A null code matches
         * nothing and returns null.
         */
        public static OrderType fromCode(String code) {
            OrderType[] types = OrderType.values();
            for (OrderType type : types) {
                if (type.orderType.equalsIgnoreCase(code)) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Same scan as fromCode, but matching jsCode; 1 gives DIANSHANG, and any other value
         * besides 2 gives null.
         */
        public static OrderType formJsCode(int jsCode) {
            OrderType[] types = OrderType.values();
            for (OrderType type : types) {
                if (type.jsCode == jsCode) {
                    return type;
                }
            }
            return null;
        }
    }

    // 用于返回服务器 PaymentMethodDTO 中paymentExtendInfo
    public static enum OnLinePayStyleNo {
        ALIPAY("alipay"), WECHAT("wechat");

        private String styleNo;

        private OnLinePayStyleNo(String styleNo) {
            this.styleNo = styleNo;
        }

        public String getTypeNo() {
            return this.styleNo;
        }

        /**
         * Matches on the constant's name() rather than styleNo, ignoring case. Each name is its
         * styleNo in upper case, so "alipay" and "ALIPAY" both give ALIPAY.
         */
        public static OnLinePayStyleNo fromCode(String code) {
            OnLinePayStyleNo[] enums = OnLinePayStyleNo.values();
            for (OnLinePayStyleNo e : enums) {
                if (e.name().equalsIgnoreCase(code)) {
                    return e;
                }
            }
            return null;
        }
    }
}
