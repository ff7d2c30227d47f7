package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Same single-id shape as GetFamilyCommand and JoinFamilyCommand.
 */
public class ListOwningFamilyMembersCommand {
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
