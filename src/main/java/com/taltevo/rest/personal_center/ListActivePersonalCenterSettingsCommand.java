package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, so toString renders StringHelper's JSON for an empty object.
 */
public class ListActivePersonalCenterSettingsCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
