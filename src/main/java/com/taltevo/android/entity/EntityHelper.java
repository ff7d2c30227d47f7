package com.taltevo.android.entity;

import com.taltevo.android.modual.workbench.WorkbenchHelper;

/**
 * The entity (organization) the user currently acts for.
 */
public class EntityHelper {

    /**
     * The id of the current workbench's organization, 0 when there is none.
     */
    public static long getEntityContextId() {
        // A missing org id maps to 0, so callers must read 0 as no organization.
        Long orgId = WorkbenchHelper.getOrgId();
        return orgId == null ? 0L : orgId;
    }
}
