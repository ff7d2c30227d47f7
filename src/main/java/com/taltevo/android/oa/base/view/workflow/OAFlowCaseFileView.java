package com.taltevo.android.oa.base.view.workflow;

import android.content.Context;

import com.taltevo.android.vendor.modual.workflow.view.FlowCaseOAFileView;

/**
 * The files of an OA case: the title, the file count and, on a tap, the file list.
 */
public class OAFlowCaseFileView extends FlowCaseOAFileView {

    /**
     * Adds no behaviour to FlowCaseOAFileView.
     */
    public OAFlowCaseFileView(Context context) {
        super(context);
    }
}
