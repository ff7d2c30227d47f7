package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class DeviceMessage {
    private Map<String, String> extra;

    public Map<String, String> getExtra() {
        return extra;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show through.
     */
    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
