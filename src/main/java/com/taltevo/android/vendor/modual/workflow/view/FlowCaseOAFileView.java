package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;

/**
 * File row of a case shown in the default case view; it behaves like FlowCaseFileView (title,
 * file count, tap to list the files).
 */
public class FlowCaseOAFileView extends FlowCaseFileView {

    /**
     * Adds nothing; all behaviour comes from FlowCaseFileView.
     */
    public FlowCaseOAFileView(Context context) {
        super(context);
    }
}
