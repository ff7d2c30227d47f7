package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * Pairs a byte serviceType with a name; neither is checked or required here.
 */
public class GeneralTaskServiceTypeDTO {
    private Byte serviceType;
    private String name;

    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
