package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields; toString relies wholly on StringHelper.toJsonString.
 */
public class ServiceModuleEntryCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
