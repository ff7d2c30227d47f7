package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Camera id and name; both fields are boxed, so either can read back as null.
 */
public class AclinkCameraDTO {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
