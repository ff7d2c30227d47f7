/*
 * Sends an edited remind to "/remind/updateRemind". When a parsed response is present, it writes
 * the returned remind into RemindCache under this request's api key and posts an UpdateRemindEvent
 * carrying the target id copied from the command.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.vendor.modual.remind.event.UpdateRemindEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.UpdateRemindRestResponse;
import com.taltevo.rest.remind.command.UpdateRemindCommand;

import org.greenrobot.eventbus.EventBus;

public class UpdateRemindRequest extends RestRequestBase {

    private Long targetUserId;

    public UpdateRemindRequest(Context context, UpdateRemindCommand command) {
        super(context, command);
        // A null command leaves targetUserId null, and the event is then posted with null.
        if (command != null) {
            targetUserId = command.getTargetId();
        }
        setApi("/remind/updateRemind");
        setResponseClazz(UpdateRemindRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Nothing is cached or posted without a parsed response; the cache write precedes the
        // post.
        if (getRestResponse() != null) {
            RemindDTO remindDTO = ((UpdateRemindRestResponse) getRestResponse()).getResponse();
            RemindCache.updateItem(getContext(), getApiKey(), remindDTO);
            EventBus.getDefault().post(new UpdateRemindEvent(targetUserId));
        }
    }
}
