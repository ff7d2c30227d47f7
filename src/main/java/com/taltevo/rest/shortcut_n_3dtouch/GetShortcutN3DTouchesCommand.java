package com.taltevo.rest.shortcut_n_3dtouch;

import com.taltevo.util.StringHelper;

public class GetShortcutN3DTouchesCommand {
    /**
     * Boxed, so a missing namespace stays null instead of 0.
     */
    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
