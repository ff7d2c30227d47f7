package com.taltevo.android.vendor.modual.park.util;

import com.taltevo.rest.family.GroupMembersAndFamilyInfoDTO;

/**
 * The family the user acts for in the park and reservation screens, as last chosen
 * (setCurrent); null when none was chosen.
 */
public class FamilyHelper {

    /**
     * Process-wide; the choice is lost when the process ends. Access is synchronized so every
     * thread sees the latest choice.
     */
    private static GroupMembersAndFamilyInfoDTO sCurrent;

    private FamilyHelper() {
    }

    public static synchronized void setCurrent(GroupMembersAndFamilyInfoDTO family) {
        sCurrent = family;
    }

    public static synchronized GroupMembersAndFamilyInfoDTO getCurrent() {
        return sCurrent;
    }
}
