package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.util.StringHelper;

/**
 * The buyer printed at the foot of a receipt.
 */
public class BuyerInfo {
    /**
     * Plain text as supplied; nothing here checks it, and any field may be null until set.
     */
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // Renders all fields as JSON text through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
