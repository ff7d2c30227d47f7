/*
 * Holds the id and display name of one chosen organization as a mutable bean. Both fields start as
 * null after the no-argument constructor.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class PostApprovalFormChosenValue {
    private String organizationChosenId;    //公司Id 或 工程项目id
    private String organizationChosenName;

    public PostApprovalFormChosenValue() {
    }

    public String getOrganizationChosenName() {
        return organizationChosenName;
    }

    public void setOrganizationChosenName(String organizationChosenName) {
        this.organizationChosenName = organizationChosenName;
    }

    public String getOrganizationChosenId() {
        return organizationChosenId;
    }

    public void setOrganizationChosenId(String organizationChosenId) {
        this.organizationChosenId = organizationChosenId;
    }

    @Override
    public String toString() {
        // The string form is this whole object serialized to JSON by StringHelper, not a
        // hand-built field list.
        return StringHelper.toJsonString(this);
    }
}
