package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;

/**
 * A member's request to become a manager of a club, for its creator (route group/manager-apply).
 */
public class GroupManagerApplyHandleFragment extends GroupApplyHandleFragment {

    /**
     * Opens this screen; a null params is replaced by an empty Bundle, so the screen always gets
     * arguments.
     */
    public static void actionActivity(Context context, Bundle params) {
        FragmentLaunch.launch(context, GroupManagerApplyHandleFragment.class.getName(), params == null ? new Bundle() : params);
    }

    @Override
    protected int getTitleRes() {
        return R.string.club_apply_manager_title;
    }

    @Override
    protected String getApproveApi() {
        return "/group/approveAdminRole";
    }

    /**
     * Manager requests are answered at the admin-role apis, not at the join or invitation ones.
     */
    @Override
    protected String getRejectApi() {
        return "/group/rejectAdminRole";
    }
}
