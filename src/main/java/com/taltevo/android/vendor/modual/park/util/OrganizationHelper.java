package com.taltevo.android.vendor.modual.park.util;

import android.content.Context;

import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.rentalv2.SceneType;

/**
 * The company the user acts for in the park and reservation screens, as last chosen from the
 * companies he belongs to (setCurrent); null when none was chosen.
 */
public class OrganizationHelper {

    /**
     * Process-wide and synchronized, like FamilyHelper; it is lost when the process ends.
     */
    private static OrganizationDTO sCurrent;

    private OrganizationHelper() {
    }

    /**
     * The chosen company; it comes from the user's own companies, so he is an active member.
     */
    public static synchronized void setCurrent(OrganizationDTO organization) {
        sCurrent = organization;
    }

    public static synchronized OrganizationDTO getCurrent() {
        return sCurrent;
    }

    /**
     * The id and name are null while no company is chosen.
     */
    public static synchronized Long getOrganizationId() {
        return sCurrent == null ? null : sCurrent.getId();
    }

    public static synchronized String getName() {
        return sCurrent == null ? null : sCurrent.getName();
    }

    /**
     * ACTIVE while a company is chosen, null otherwise.
     */
    public static synchronized Byte getMemberStatus() {
        // Derived only from whether a company is chosen, not from the company's own data.
        return sCurrent == null ? null : OrganizationMemberStatus.ACTIVE.getCode();
    }

    /**
     * The price scene of the chosen company (ENTERPRISE), or null without one.
     */
    public static synchronized String getSceneType(Context context) {
        // Depends only on whether a company is chosen; the context is not read.
        return sCurrent == null ? null : SceneType.ENTERPRISE.getCode();
    }
}
