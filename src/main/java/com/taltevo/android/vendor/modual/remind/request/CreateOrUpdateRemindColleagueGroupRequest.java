/*
 * Sends a create-or-update colleague group command to the remind API. After the base result
 * handling, it posts an event on the default EventBus that carries the command's target user id,
 * so subscribers can react to the change for that user.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.vendor.modual.remind.event.CreateOrUpdateRemindColleagueGroupEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindColleagueGroupRestResponse;
import com.taltevo.rest.remind.command.CreateOrUpdateRemindColleagueGroupCommand;

import org.greenrobot.eventbus.EventBus;

public class CreateOrUpdateRemindColleagueGroupRequest extends RestRequestBase {

    /**
     * Copied from the command; stays null without one, and the event then carries null.
     */
    private Long targetUserId;

    public CreateOrUpdateRemindColleagueGroupRequest(Context context, CreateOrUpdateRemindColleagueGroupCommand command) {
        super(context, command);
        if (command != null) {
            this.targetUserId = command.getTargetId();
        }
        setApi("/remind/createOrUpdateRemindColleagueGroup");
        setResponseClazz(CreateOrUpdateRemindColleagueGroupRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Posted after the base handling, without inspecting the response.
        EventBus.getDefault().post(new CreateOrUpdateRemindColleagueGroupEvent(targetUserId));
    }
}
