package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.util.StringHelper;

/**
 * The delivery fee line of a receipt.
 */
public class DeliverFee {
    private String name;
    /**
     * The fee is held as text; nothing here parses or checks it.
     */
    private String money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
