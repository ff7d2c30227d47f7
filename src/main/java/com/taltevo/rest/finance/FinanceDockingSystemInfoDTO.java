/*
 * Describes one external docking system within a namespace: its name and the list of versions it
 * offers. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FinanceDockingSystemInfoDTO {
    private Integer namespaceId;
    private String systemName;

    /**
     * Names the list's element class explicitly, since the generic type argument is erased at
     * runtime and cannot be read from the list itself.
     */
    @ItemType(FinanceDockingSystemVersionDTO.class)
    private List<FinanceDockingSystemVersionDTO> systemVersions;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public List<FinanceDockingSystemVersionDTO> getSystemVersions() {
        return systemVersions;
    }

    public void setSystemVersions(List<FinanceDockingSystemVersionDTO> systemVersions) {
        this.systemVersions = systemVersions;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
