package com.taltevo.android.oa.workreport.dialog;

import android.view.View;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.dialog.ForumInputDialog;

/**
 * The comment input of a work report: the shared forum input (text, pictures, voice) shown over
 * the report detail.
 */
public class WorkReportForumInputDialog extends ForumInputDialog {

    /**
     * Adds nothing of its own. The activity and anchor view go unchanged to ForumInputDialog.
     */
    public WorkReportForumInputDialog(BaseFragmentActivity activity, View anchorView) {
        super(activity, anchorView);
    }
}
