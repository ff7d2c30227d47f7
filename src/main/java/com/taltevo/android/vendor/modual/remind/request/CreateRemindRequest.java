/*
 * Creates a remind through the remind API. When a response object is present, it posts an event on
 * the default EventBus with the command's target user id; nothing is cached here.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.vendor.modual.remind.event.CreateRemindEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.CreateRemindRestResponse;
import com.taltevo.rest.remind.command.CreateRemindCommand;

import org.greenrobot.eventbus.EventBus;

public class CreateRemindRequest extends RestRequestBase {

    /**
     * Null when the command is null.
     */
    private Long targetUserId;

    public CreateRemindRequest(Context context, CreateRemindCommand command) {
        super(context, command);
        if (command != null) {
            this.targetUserId = command.getTargetId();
        }
        setApi("/remind/createRemind");
        setResponseClazz(CreateRemindRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        CreateRemindRestResponse restResponse = (CreateRemindRestResponse) getRestResponse();
        // A null rest response posts no event, so subscribers hear only of creates that returned a
        // response.
        if (restResponse != null) {
            EventBus.getDefault().post(new CreateRemindEvent(targetUserId));
        }
    }
}
