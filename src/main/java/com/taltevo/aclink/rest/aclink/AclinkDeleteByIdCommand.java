package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Carries only a boxed id, and nothing here checks it for null.
 */
public class AclinkDeleteByIdCommand {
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
