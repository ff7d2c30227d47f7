/*
 * Parses a TaskManagerActionData payload. It returns early when the payload is empty or parses to
 * null, and a successful parse starts no further work.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TaskManagerActionData;

import java.util.ArrayList;

@Deprecated
public class ActionTaskManage extends ActionBase {
    public ActionTaskManage(Activity context, byte actionCode, String actionData, String actionScene, ArrayList<Access> dispatcherScope) {
        super(context, actionCode, actionData, actionScene, dispatcherScope);
    }

    @Override
    void action() {
        // An empty payload string is rejected before Gson is called.
        if(Utils.isNullString(actionData)){
            return ;
        }
        TaskManagerActionData taskManagerActionData = GsonHelper.fromJson(actionData, TaskManagerActionData.class);
        if(taskManagerActionData == null){
            return ;
        }
    }
}
