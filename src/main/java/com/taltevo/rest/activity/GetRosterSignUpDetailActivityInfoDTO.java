package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no data of its own.
 */
public class GetRosterSignUpDetailActivityInfoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
