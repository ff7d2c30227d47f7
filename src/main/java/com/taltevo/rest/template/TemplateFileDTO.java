package com.taltevo.rest.template;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so it carries no data of its own.
 */
public class TemplateFileDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
