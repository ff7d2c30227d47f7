package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.util.StringHelper;

/**
 * One discount line of a receipt; the amount is printed with a leading minus.
 */
public class DiscountDetails {
    private String discountContent;
    /**
     * Held as text as supplied; nothing here parses or checks the amount.
     */
    private String money;

    public String getDiscountContent() {
        return discountContent;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
