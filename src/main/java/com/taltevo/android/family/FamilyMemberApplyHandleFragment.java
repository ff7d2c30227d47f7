package com.taltevo.android.family;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.group.fragment.GroupApplyHandleFragment;

/**
 * A request to join the user's family, opened from its message (route family/member-apply): a
 * family is a group, so the screen is the group application one; agree and refuse answer through
 * the family apis (/family/approveMember, /family/rejectMember), like /family/revokeMember.
 */
public class FamilyMemberApplyHandleFragment extends GroupApplyHandleFragment {

    public static void actionActivity(Context context, Bundle params) {
        // A null params becomes an empty Bundle, so the fragment always gets arguments.
        FragmentLaunch.launch(context, FamilyMemberApplyHandleFragment.class.getName(), params == null ? new Bundle() : params);
    }

    @Override
    protected int getTitleRes() {
        return R.string.family_member_apply_title;
    }

    /**
     * These override the base screen's approve and reject endpoints, so agree and refuse go
     * through the family apis.
     */
    @Override
    protected String getApproveApi() {
        return "/family/approveMember";
    }

    @Override
    protected String getRejectApi() {
        return "/family/rejectMember";
    }
}
