package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;

import com.taltevo.android.R;

/**
 * The heading of a sub group of entries in an OA case, smaller than a group heading.
 */
public class OAFlowCaseSubGroupView extends OAFlowCaseGroupView {

    public OAFlowCaseSubGroupView(Context context) {
        super(context);
    }

    @Override
    protected int layoutRes() {
        // Only the layout changes. It must still hold a TextView with id tv_title, because the
        // parent looks that id up.
        return R.layout.view_oa_flow_case_sub_group;
    }
}
