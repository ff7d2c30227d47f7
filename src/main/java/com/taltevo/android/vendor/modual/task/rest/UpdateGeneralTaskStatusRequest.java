package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusRestResponse;

/**
 * Marks a custom task (or sub-task) finished or back in process.
 */
public class UpdateGeneralTaskStatusRequest extends RestRequestBase {

    public UpdateGeneralTaskStatusRequest(Context context, UpdateGeneralTaskStatusCommand command) {
        super(context, command);
        setApi("/generalTask/updateGeneralTaskStatus");
        setResponseClazz(UpdateGeneralTaskStatusRestResponse.class);
    }
}
