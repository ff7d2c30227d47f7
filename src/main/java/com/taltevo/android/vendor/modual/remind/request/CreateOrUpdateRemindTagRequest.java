/*
 * Sends a create-or-update remind tag command, reading the reply as a LongRestResponse. When the
 * result hook runs, it posts an event on the default EventBus carrying the command's target user
 * id.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.vendor.modual.remind.event.CreateOrUpdateRemindTagEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.remind.command.CreateRemindTagCommand;

import org.greenrobot.eventbus.EventBus;

public class CreateOrUpdateRemindTagRequest extends RestRequestBase {

    /**
     * Null when the command is null, so the event then carries null.
     */
    private Long targetUserId;

    public CreateOrUpdateRemindTagRequest(Context context, CreateRemindTagCommand command) {
        super(context, command);
        if (command != null) {
            this.targetUserId = command.getTargetId();
        }
        setApi("/remind/createOrUpdateUserRemindTag");
        setResponseClazz(LongRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Posted without reading the response value.
        EventBus.getDefault().post(new CreateOrUpdateRemindTagEvent(targetUserId));
    }
}
