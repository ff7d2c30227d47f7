package com.taltevo.rest.promotion.invoice.payersetting;

import com.taltevo.util.StringHelper;

/**
 * Payer title details. Every field is a nullable string except titleType, which is a raw Byte code
 * that no enum checks here.
 */
public class PayerTitleDTO {
    private String address;
    private String bankAccount;
    private String bankName;
    private String email;
    private String name;
    /**
     * phoneNumber and phone are separate fields; setting one leaves the other unchanged, so each
     * must be set on its own.
     */
    private String phoneNumber;
    private String phone;
    private String taxNumber;
    private Byte titleType;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public Byte getTitleType() {
        return titleType;
    }

    public void setTitleType(Byte titleType) {
        this.titleType = titleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
