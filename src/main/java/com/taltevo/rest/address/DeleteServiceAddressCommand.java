package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Names the address to delete by a boxed id, which may be null.
 */
public class DeleteServiceAddressCommand {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
