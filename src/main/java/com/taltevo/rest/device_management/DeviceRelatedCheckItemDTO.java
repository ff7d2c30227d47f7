package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class DeviceRelatedCheckItemDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
