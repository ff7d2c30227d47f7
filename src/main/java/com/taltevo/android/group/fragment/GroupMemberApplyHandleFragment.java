package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;

/**
 * An invitation to join a club, for the invited user (route group/invite-apply): agree joins the club, refuse declines with a reason.
 */
public class GroupMemberApplyHandleFragment extends GroupApplyHandleFragment {

    /**
     * Opens this screen; a null params is replaced by an empty Bundle, so the screen always gets
     * arguments.
     */
    public static void actionActivity(Context context, Bundle params) {
        FragmentLaunch.launch(context, GroupMemberApplyHandleFragment.class.getName(), params == null ? new Bundle() : params);
    }

    @Override
    protected int getTitleRes() {
        return R.string.club_apply_invite_title;
    }

    /**
     * The invited user answers here, so agree and refuse go to the invitation apis.
     */
    @Override
    protected String getApproveApi() {
        return "/group/acceptInvitation";
    }

    @Override
    protected String getRejectApi() {
        return "/group/rejectInvitation";
    }
}
