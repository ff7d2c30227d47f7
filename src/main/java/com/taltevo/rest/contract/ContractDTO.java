package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class ContractDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
