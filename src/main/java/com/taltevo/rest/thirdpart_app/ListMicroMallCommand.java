/*
 * Request object holding a namespace id and a tab flag, both boxed so either can be left null when
 * the caller does not set it; toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class ListMicroMallCommand {
    private Integer namespaceId;

    private Byte tabFlag;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getTabFlag() {
        return tabFlag;
    }

    public void setTabFlag(Byte tabFlag) {
        this.tabFlag = tabFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
