package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class KeyAuthInfoDTO {
    private String name;
    private String value;

    /**
     * Creates an empty instance to fill through setters; the other constructor sets both fields at
     * once.
     */
    public KeyAuthInfoDTO() {
    }

    public KeyAuthInfoDTO(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
