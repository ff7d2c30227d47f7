/*
 * Deletes a user remind tag through the remind API. When the result hook runs, it posts an event
 * on the default EventBus carrying the command's target user id.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.vendor.modual.remind.event.DeleteUserRemindTagEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.remind.command.DeleteUserRemindTagCommand;

import org.greenrobot.eventbus.EventBus;

public class DeleteUserRemindTagRequest extends RestRequestBase {

    /**
     * Copied from the command, or null without one.
     */
    private Long targetUserId;

    public DeleteUserRemindTagRequest(Context context, DeleteUserRemindTagCommand command) {
        super(context, command);
        if (command != null) {
            this.targetUserId = command.getTargetId();
        }
        setApi("/remind/deleteUserRemindTag");
        setResponseClazz(LongRestResponse.class);
    }


    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Posted after the base handling, without reading the long response.
        EventBus.getDefault().post(new DeleteUserRemindTagEvent(targetUserId));
    }
}
