package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so instances carry no data of their own.
 */
public class SearchGeneralFormValuesCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
