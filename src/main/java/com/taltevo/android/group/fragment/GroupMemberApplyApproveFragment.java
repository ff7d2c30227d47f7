package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;

/**
 * A user's request to join a club, for its managers (route group/member-apply): agree lets the user in, refuse turns the request down with a reason.
 */
public class GroupMemberApplyApproveFragment extends GroupApplyHandleFragment {

    /**
     * Opens this screen; a null params is replaced by an empty Bundle, so the screen always gets
     * arguments.
     */
    public static void actionActivity(Context context, Bundle params) {
        FragmentLaunch.launch(context, GroupMemberApplyApproveFragment.class.getName(), params == null ? new Bundle() : params);
    }

    @Override
    protected int getTitleRes() {
        return R.string.club_apply_join_title;
    }

    /**
     * The club's managers answer join requests, so these are the join-request apis rather than the
     * invitation ones.
     */
    @Override
    protected String getApproveApi() {
        return "/group/approveJoinRequest";
    }

    @Override
    protected String getRejectApi() {
        return "/group/rejectJoinRequest";
    }
}
