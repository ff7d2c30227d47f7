package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.util.StringHelper;

/**
 * How the order was paid and the amount paid.
 */
public class PaymentMethod {
    private String method;
    /**
     * The amount is held as text; nothing here parses or checks it.
     */
    private String money;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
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
