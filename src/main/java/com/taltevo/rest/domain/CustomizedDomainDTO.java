package com.taltevo.rest.domain;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class CustomizedDomainDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
