package com.taltevo.rest.helpcenter.dto;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so instances carry no data of their own.
 */
public class DocumentSettingInfo {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
