package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.util.StringHelper;

/**
 * One line of goods on a receipt: what it is, how many and what it costs, all as printed text.
 */
public class OrderItem {
    private String content;
    /**
     * amount and money are text, so counts and prices are kept exactly as supplied, with no number
     * formatting here.
     */
    private String amount;
    private String money;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
