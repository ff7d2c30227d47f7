package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GeneralFormSubFormValueDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
