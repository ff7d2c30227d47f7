/*
 * Deletes a remind colleague group through the remind API and reads the reply as a
 * StringRestResponse. After the base handling, it posts a delete event on the default EventBus
 * that carries the command's target user id.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.vendor.modual.remind.event.DeleteUserRemindColleagueGroupEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.remind.command.DeleteRemindColleagueGroupCommand;

import org.greenrobot.eventbus.EventBus;

public class DeleteRemindColleagueGroupRequest extends RestRequestBase {

    /**
     * Null without a command; the event then carries null.
     */
    private Long targetUserId;

    public DeleteRemindColleagueGroupRequest(Context context, DeleteRemindColleagueGroupCommand command) {
        super(context, command);
        if (command != null) {
            this.targetUserId = command.getTargetId();
        }
        setApi("/remind/deleteRemindColleagueGroup");
        setResponseClazz(StringRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Posted regardless of the response content.
        EventBus.getDefault().post(new DeleteUserRemindColleagueGroupEvent(targetUserId));
    }
}
