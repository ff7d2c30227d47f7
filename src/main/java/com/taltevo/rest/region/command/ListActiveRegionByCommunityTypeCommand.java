package com.taltevo.rest.region.command;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so this command carries no filter values of its own.
 */
public class ListActiveRegionByCommunityTypeCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
