package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class SearchEnterpriseCustomerResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
