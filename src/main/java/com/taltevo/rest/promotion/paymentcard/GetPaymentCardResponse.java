/*
 * Returns a user's payment cards together with the feature's enable flag and an error message.
 * Each field is set on its own, so a caller may get a message alongside a null or empty card list.
 */
package com.taltevo.rest.promotion.paymentcard;

import java.util.List;

public class GetPaymentCardResponse {
    private String errorMessage;
    //支付卡功能启用标志（启用之后，在PO拓展参数配置的支付卡功能才可用）:0-未启用，1-启用
    private Byte paymentCardEnableFlag;

    private List<PaymentCardDTO> paymentCards;

    /**
     * The flag is a boxed Byte, so besides 0 and 1 it can be null if never set; check for null
     * before unboxing or comparing with ==.
     */
    public Byte getPaymentCardEnableFlag() {
        return paymentCardEnableFlag;
    }

    public void setPaymentCardEnableFlag(Byte paymentCardEnableFlag) {
        this.paymentCardEnableFlag = paymentCardEnableFlag;
    }

    public List<PaymentCardDTO> getPaymentCards() {
        return paymentCards;
    }

    public void setPaymentCards(List<PaymentCardDTO> paymentCards) {
        this.paymentCards = paymentCards;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
