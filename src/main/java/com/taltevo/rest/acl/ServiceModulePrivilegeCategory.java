package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so an instance carries no data of its own.
 */
public class ServiceModulePrivilegeCategory {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
