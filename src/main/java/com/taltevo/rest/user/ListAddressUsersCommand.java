package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Has no fields, so the request carries no parameters.
 */
public class ListAddressUsersCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
