package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so instances carry no data of their own.
 */
public class GeneralStatisticMapDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
