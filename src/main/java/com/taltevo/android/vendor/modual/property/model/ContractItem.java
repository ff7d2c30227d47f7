package com.taltevo.android.vendor.modual.property.model;

import com.taltevo.util.StringHelper;

/**
 * One row of a contract list screen: a charging item's name and its period ("start~end").
 */
public class ContractItem {
    private String name;
    /**
     * value is shown as given; nothing here checks the start~end form.
     */
    private String value;

    public ContractItem() {
    }

    public ContractItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Renders both fields as JSON text through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
