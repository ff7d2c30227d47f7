package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

/**
 * Has no fields, so an instance carries meaning only through its type.
 */
public class PcWorkPlatformSettingLinkDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
