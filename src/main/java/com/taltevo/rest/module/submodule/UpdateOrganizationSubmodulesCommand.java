/*
 * Carries two lists of organization submodule ids, one to enable and one to disable, and renders
 * itself as JSON through StringHelper.
 */
package com.taltevo.rest.module.submodule;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateOrganizationSubmodulesCommand {
    /**
     * The fields are package-private, so classes in this package can reach them directly as well
     * as through the accessors. Either list may be null, and nothing here stops one id from
     * appearing in both lists.
     */
    List<Long> enabledOrgSubmoduleIds;
    List<Long> disabledOrgSubmoduleIds;

    public List<Long> getEnabledOrgSubmoduleIds() {
        return enabledOrgSubmoduleIds;
    }

    public void setEnabledOrgSubmoduleIds(List<Long> enabledOrgSubmoduleIds) {
        this.enabledOrgSubmoduleIds = enabledOrgSubmoduleIds;
    }

    public List<Long> getDisabledOrgSubmoduleIds() {
        return disabledOrgSubmoduleIds;
    }

    public void setDisabledOrgSubmoduleIds(List<Long> disabledOrgSubmoduleIds) {
        this.disabledOrgSubmoduleIds = disabledOrgSubmoduleIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
