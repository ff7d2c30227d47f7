package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class EnterpriseCustomerDTO {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
