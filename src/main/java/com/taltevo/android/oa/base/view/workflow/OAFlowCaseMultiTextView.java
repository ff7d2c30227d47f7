package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;

import com.taltevo.android.vendor.modual.workflow.view.MultiLineView;

/**
 * A text, list or multi-line entry of an OA case: its title and text, as MultiLineView shows them.
 */
public class OAFlowCaseMultiTextView extends MultiLineView {

    public OAFlowCaseMultiTextView(Context context) {
        // Adds no behaviour to MultiLineView.
        super(context);
    }
}
