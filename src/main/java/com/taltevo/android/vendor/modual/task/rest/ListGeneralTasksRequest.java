/*
 * Builds the REST request for the general-task list endpoint, fixing its API path and response
 * type. It keeps the page anchor carried by the command, so a caller can tell which page a
 * response answers; needGroup is a plain flag stored alongside.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

public class ListGeneralTasksRequest extends RestRequestBase {
    private Long mCurrentPageAnchor;
    private boolean needGroup;

    public ListGeneralTasksRequest(Context context, ListGeneralTasksCommand command) {
        super(context, command);
        setApi("/generalTask/listGeneralTasks");
        setResponseClazz(ListGeneralTasksRestResponse.class);
        // A null command still goes to the base class, and the anchor then stays null.
        if (command != null) {
            mCurrentPageAnchor = command.getPageAnchor();
        }
    }

    public boolean isNeedGroup() {
        return needGroup;
    }

    public void setNeedGroup(boolean needGroup) {
        this.needGroup = needGroup;
    }

    public Long getCurrentPageAnchor() {
        return mCurrentPageAnchor;
    }
}
