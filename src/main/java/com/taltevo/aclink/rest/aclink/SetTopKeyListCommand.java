package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SetTopKeyListCommand {
    /**
     * The setter stores the sort string exactly as given, with no parsing or validation.
     */
    private String authIdSortStr;
    /**
     * Boxed, so unset values are null.
     */
    private Integer namespaceId;
    private Long userId;

    public String getAuthIdSortStr() {
        return authIdSortStr;
    }

    public void setAuthIdSortStr(String authIdSortStr) {
        this.authIdSortStr = authIdSortStr;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
