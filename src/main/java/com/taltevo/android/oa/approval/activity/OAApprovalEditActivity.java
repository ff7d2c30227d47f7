package com.taltevo.android.oa.approval.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.modual.form.ui.FormEditActivity;

/**
 * Edits the form of an approval's current flow node (the "edit" button of an approval 1.0 flow
 * case): the form editor loads the node form of the flow case and submits the changes.
 */
public class OAApprovalEditActivity extends FormEditActivity {

    /**
     * The ids are Long objects, so Java picks putExtra(String, Serializable). A null id is stored
     * as a null extra rather than failing on unboxing.
     */
    public static void actionActivityForReuslt(int requestCode, Activity activity, Long buttonId, String buttonName,
                                               Long organizationId, Long flowCaseId, Long flowNodeId, Long stepCount) {
        Intent intent = new Intent(activity, OAApprovalEditActivity.class);
        intent.putExtra("displayName", buttonName);
        intent.putExtra("buttonId", buttonId);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("flowCaseId", flowCaseId);
        intent.putExtra("flowNodeId", flowNodeId);
        intent.putExtra("stepCount", stepCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
