package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

/**
 * Has no fields, so an instance carries meaning only through its type.
 */
public class CustomerDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
