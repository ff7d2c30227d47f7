package com.taltevo.rest.userauth;

import com.taltevo.util.StringHelper;

/**
 * Holds a single search keyword that is null when unset. Nothing here trims it or checks its
 * length.
 */
public class UserAuthSearchEnterpriseCommand {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
