package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so instances carry no data of their own.
 */
public class UserRelationShipInfo {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
