package com.taltevo.rest.share;

import com.taltevo.util.StringHelper;

/**
 * Has no fields, so an instance carries meaning only through its type.
 */
public class ShareCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
