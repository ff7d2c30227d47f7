package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

/**
 * Id and name of an enterprise customer. Both are null until set.
 */
public class EnterpriseCustomerDTO {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
