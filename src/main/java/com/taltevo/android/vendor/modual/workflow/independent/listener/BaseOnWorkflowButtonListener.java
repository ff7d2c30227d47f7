package com.taltevo.android.vendor.modual.workflow.independent.listener;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.rest.flow.FlowButtonDTO;

/**
 * A module's own handling of a workflow button. flowObject is the case the button belongs to (a
 * FlowCaseBriefDTO from a list or a FlowCaseDetailDTOV2 from the detail screen). The result tells
 * the caller what to do: 0 means the listener did nothing and the default handling runs; any other
 * value means the listener took the click over.
 */
public interface BaseOnWorkflowButtonListener {

    /**
     * Return 0 to let the default handling run. flowObject must be cast to the type the calling
     * screen passes.
     */
    int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object flowObject);
}
