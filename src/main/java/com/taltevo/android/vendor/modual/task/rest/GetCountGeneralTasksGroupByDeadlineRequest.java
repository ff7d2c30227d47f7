package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;

/**
 * Task counts grouped by deadline type (overdue, today, tomorrow ...), for the deadline-sorted list.
 */
public class GetCountGeneralTasksGroupByDeadlineRequest extends RestRequestBase {

    public GetCountGeneralTasksGroupByDeadlineRequest(Context context, CountGeneralTasksCommand command) {
        super(context, command);
        setApi("/generalTask/countGeneralTasksGroupByDeadline");
        setResponseClazz(CountGeneralTasksGroupByDeadlineRestResponse.class);
    }
}
