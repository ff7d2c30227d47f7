/*
 * Gives one ready-built QueryAttribute for each PaymentAttributeType constant by passing that
 * constant's code to QueryAttribute.field. All fields are built once, when the class is
 * initialised. Callers refer to these fields instead of building field references from raw codes.
 * Only the settlement time code has two fields, SETTLEMENT_TIME and SETTLE_TIME. Nothing can
 * create an instance, so the class is used only through its static fields.
 */
package com.taltevo.pay.order;

import com.taltevo.query.QueryAttribute;

public class PaymentAttributes {
    /**
     * Each field takes its code from the enum, so ID uses code 0. Renumbering a constant in
     * PaymentAttributeType changes which field the matching attribute here refers to.
     */
    public static QueryAttribute ID = QueryAttribute.field(PaymentAttributeType.ID.getCode());
    public static QueryAttribute BIZ_SYSTEM_ID = QueryAttribute.field(PaymentAttributeType.BIZ_SYSTEM_ID.getCode());
    public static QueryAttribute ACCOUNT_CODE = QueryAttribute.field(PaymentAttributeType.ACCOUNT_CODE.getCode());
    public static QueryAttribute USER_ID = QueryAttribute.field(PaymentAttributeType.USER_ID.getCode());
    public static QueryAttribute CLIENT_APP_ID = QueryAttribute.field(PaymentAttributeType.CLIENT_APP_ID.getCode());
    public static QueryAttribute PAYMENT_TYPE = QueryAttribute.field(PaymentAttributeType.PAYMENT_TYPE.getCode());
    public static QueryAttribute PAYMENT_STATUS = QueryAttribute.field(PaymentAttributeType.PAYMENT_STATUS.getCode());
    /**
     * Code 7. This field exists here even though it sits in the enum between PAYMENT_STATUS and
     * SETTLEMENT_TYPE.
     */
    public static QueryAttribute PAYMENT_STATUS_UPDATE_TIME = QueryAttribute.field(PaymentAttributeType.PAYMENT_STATUS_UPDATE_TIME.getCode());
    public static QueryAttribute SETTLEMENT_TYPE = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_TYPE.getCode());
    public static QueryAttribute SETTLEMENT_STATUS = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_STATUS.getCode());
    public static QueryAttribute SETTLEMENT_TIME = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_TIME.getCode());
    
    public static QueryAttribute ORDER_ID = QueryAttribute.field(PaymentAttributeType.ORDER_ID.getCode());
    public static QueryAttribute ORDER_AMOUNT = QueryAttribute.field(PaymentAttributeType.ORDER_AMOUNT.getCode());
    
    public static QueryAttribute PAYER_USER_ID = QueryAttribute.field(PaymentAttributeType.PAYER_USER_ID.getCode());
    public static QueryAttribute PAYEE_USER_ID = QueryAttribute.field(PaymentAttributeType.PAYEE_USER_ID.getCode());
    public static QueryAttribute AMOUNT = QueryAttribute.field(PaymentAttributeType.AMOUNT.getCode());
    /**
     * The name follows the enum constant TRASACTION_TYPE, code 14, spelling included.
     */
    public static QueryAttribute TRASACTION_TYPE = QueryAttribute.field(PaymentAttributeType.TRASACTION_TYPE.getCode());
    public static QueryAttribute TRANSACTION_TIME = QueryAttribute.field(PaymentAttributeType.TRANSACTION_TIME.getCode());
    public static QueryAttribute BIZ_ORDER_NUM = QueryAttribute.field(PaymentAttributeType.BIZ_ORDER_NUM.getCode());
    /**
     * Built from the same code 17 as SETTLEMENT_TIME above, so the two names refer to the same
     * field code.
     */
    public static QueryAttribute SETTLE_TIME = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_TIME.getCode());
    
    /**
     * The five remark fields use codes 100 to 104, outside the 0 to 24 run of the other
     * attributes.
     */
    public static QueryAttribute REMARK1 = QueryAttribute.field(PaymentAttributeType.REMARK1.getCode());
    public static QueryAttribute REMARK2 = QueryAttribute.field(PaymentAttributeType.REMARK2.getCode());
    public static QueryAttribute REMARK3 = QueryAttribute.field(PaymentAttributeType.REMARK3.getCode());
    public static QueryAttribute REMARK4 = QueryAttribute.field(PaymentAttributeType.REMARK4.getCode());
    public static QueryAttribute REMARK5 = QueryAttribute.field(PaymentAttributeType.REMARK5.getCode());

    /**
     * Declared in the reverse of the enum's order, with code 20 before code 19. Declaration order
     * does not affect which code each field gets.
     */
    public static QueryAttribute DISTRIBUTION_USER_ID = QueryAttribute.field(PaymentAttributeType.DISTRIBUTION_USER_ID.getCode());
    public static QueryAttribute DISTRIBUTION_REMARK = QueryAttribute.field(PaymentAttributeType.DISTRIBUTION_REMARK.getCode());

    public static QueryAttribute SUPPORTING_ORDER_NUM = QueryAttribute.field(PaymentAttributeType.SUPPORTING_ORDER_NUM.getCode());

    public static QueryAttribute CREATE_TIME = QueryAttribute.field(PaymentAttributeType.CREATE_TIME.getCode());

    public static QueryAttribute ASSOC_ORDER_ID = QueryAttribute.field(PaymentAttributeType.ASSOC_ORDER_ID.getCode());

    public static QueryAttribute REQUESTING_ORDER_NUM = QueryAttribute.field(PaymentAttributeType.REQUESTING_ORDER_NUM.getCode());
    
    /**
     * The private, empty constructor stops instances from being created.
     */
    private PaymentAttributes() {
    }

    
}
