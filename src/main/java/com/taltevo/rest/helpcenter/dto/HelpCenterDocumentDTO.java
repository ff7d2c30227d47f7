package com.taltevo.rest.helpcenter.dto;

import com.taltevo.util.StringHelper;

/**
 * No fields are declared. toString delegates to StringHelper.toJsonString.
 */
public class HelpCenterDocumentDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
