package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

/**
 * Has no fields. A subclass inherits this JSON-based toString.
 */
public class BaseVisitorsysCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
