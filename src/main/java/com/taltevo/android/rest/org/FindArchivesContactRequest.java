package com.taltevo.android.rest.org;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;

/**
 * Request: find archives contact (/newOrg/findArchivesContact); the reply is a FindArchivesContactRestResponse.
 */
public class FindArchivesContactRequest extends RestRequestBase {

    public FindArchivesContactRequest(Context context, FindArchivesContactCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // The path is under /newOrg, although the class sits in the org package.
        setApi("/newOrg/findArchivesContact");
        setResponseClazz(FindArchivesContactRestResponse.class);
    }

    /**
     * This is not part of the command. It rides on the request object and stays null until
     * setFlowStepType is called.
     */
    private Object flowStepType;

    /**
     * The workflow step the contact is looked up for; kept for the screen that reads the result.
     */
    public void setFlowStepType(Object flowStepType) {
        this.flowStepType = flowStepType;
    }

    public Object getFlowStepType() {
        return flowStepType;
    }
}
