/*
 * Caches ad information in private SharedPreferences, one JSON string per community under the key
 * prefix, an underscore and CommunityHelper's current community id. setCurrent serialises a new
 * PopAdModel with GsonHelper, and getCurrent reads it back for whichever community is current at
 * that moment.
 */
package com.taltevo.android.vendor.custom.innoplus.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

public class PopAdHelper {

    /**
     * Key prefix; for example, community 42 is stored under "pref_pop_ad_id_42".
     */
    public static final String PREF_POP_AD_ID = "pref_pop_ad_id";
    // 沙盒
    private static final String SANDBOX = "shared_pop_ad";

    // 获取当前community缓存的广告信息
    public static PopAdModel getCurrent() {
        String pref = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                .getString(PREF_POP_AD_ID + "_" + CommunityHelper.getCommunityId(), "");
        // A missing or empty entry yields a fresh PopAdModel rather than null, so callers need no
        // null check.
        if (Utils.isNullString(pref)) {
            return new PopAdModel();
        }
        return GsonHelper.fromJson(pref, PopAdModel.class);
    }

    // 缓存当前community的广告信息
    public static void setCurrent(long communityId, long ownerId, int width) {
        PopAdModel model = new PopAdModel(communityId, ownerId, width);
        SharedPreferences.Editor editor = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        // The key comes from CommunityHelper's current community, not from the communityId
        // argument, which only goes into the model.
        editor.putString(PREF_POP_AD_ID + "_" + CommunityHelper.getCommunityId(), GsonHelper.toJson(model));
        // apply writes asynchronously, so the method returns before the value reaches disk.
        editor.apply();
    }

}
