package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.GetGeneralTaskCommand;
import com.taltevo.rest.generaltask.GetGeneralTaskRestResponse;

/**
 * One custom task with its sub-tasks and history, for the task detail screen.
 */
public class GetGeneralTaskRequest extends RestRequestBase {

    public GetGeneralTaskRequest(Context context, GetGeneralTaskCommand command) {
        super(context, command);
        setApi("/generalTask/getGeneralTask");
        setResponseClazz(GetGeneralTaskRestResponse.class);
    }
}
