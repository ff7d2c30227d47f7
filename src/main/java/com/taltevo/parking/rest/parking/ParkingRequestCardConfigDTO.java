package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Card request settings, each nullable Byte flag next to the text it accompanies. Read through
 * ParkingConfigFlag.fromCode, only 1 maps to SUPPORT; 0 and null both give null.
 */
public class ParkingRequestCardConfigDTO {
    private Byte cardRequestTipFlag;
    private String cardRequestTip;
    private Byte cardAgreementFlag;
    /**
     * A plain String, and nothing in this class checks its form.
     */
    private String cardAgreementUrl;

    public Byte getCardRequestTipFlag() {
        return cardRequestTipFlag;
    }

    public void setCardRequestTipFlag(Byte cardRequestTipFlag) {
        this.cardRequestTipFlag = cardRequestTipFlag;
    }

    public String getCardRequestTip() {
        return cardRequestTip;
    }

    public void setCardRequestTip(String cardRequestTip) {
        this.cardRequestTip = cardRequestTip;
    }

    public Byte getCardAgreementFlag() {
        return cardAgreementFlag;
    }

    public void setCardAgreementFlag(Byte cardAgreementFlag) {
        this.cardAgreementFlag = cardAgreementFlag;
    }

    public String getCardAgreementUrl() {
        return cardAgreementUrl;
    }

    public void setCardAgreementUrl(String cardAgreementUrl) {
        this.cardAgreementUrl = cardAgreementUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
