/*
 * Holds the input for binding a contact phone to a merchant: the merchant id, the phone, the
 * verification code, and optionally an account id and a withdrawal phone. The @NotNull marks take
 * effect only when the object passes through Bean Validation, for example via @Valid. The setters
 * themselves accept null.
 */
package com.taltevo.rest.promotion.merchant;

import javax.validation.constraints.NotNull;

public class BindContactPhoneOfMerchantCommand {

    /**
     * Unconstrained, so accountId and withdrawPhone may arrive null even after validation passes.
     */
    private Long accountId;
    @NotNull
    private Long merchantId;
    @NotNull
    private String contactPhone;
    @NotNull
    private String verificationCode;
    private String withdrawPhone;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getWithdrawPhone() {
        return withdrawPhone;
    }

    public void setWithdrawPhone(String withdrawPhone) {
        this.withdrawPhone = withdrawPhone;
    }
}
