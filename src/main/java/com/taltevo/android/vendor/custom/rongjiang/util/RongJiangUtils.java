package com.taltevo.android.vendor.custom.rongjiang.util;

import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.List;

/**
 * Helpers of the Rongjiang namespace.
 */
public class RongJiangUtils {

    /**
     * Keeps the namespace's own community (the first one the server lists for it) as the
     * community used when the user has no Rongjiang project; clears it when there is none.
     */
    public static void saveERongJiangCommunityId(List<CommunityInfoDTO> communities) {
        Long communityId = null;
        if (communities != null) {
            for (CommunityInfoDTO community : communities) {
                // Null entries and entries without an id are skipped; the first with an id wins.
                if (community != null && community.getId() != null) {
                    communityId = community.getId();
                    break;
                }
            }
        }
        // Null is stored when the list is null, empty or has no id, which clears the earlier
        // value.
        RongJiangUserInfoHelper.setERongJiangCommunityId(communityId);
    }
}
