/*
 * Sends a new shared-member list for a remind to "/remind/updateRemindSharedMembers". When a
 * parsed response is present, the remind returned by the server replaces the cached copy in
 * RemindCache under this request's api key, and then an UpdateRemindSharedMembersEvent is posted.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.vendor.modual.remind.event.UpdateRemindSharedMembersEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.UpdateRemindSharedMembersRestResponse;
import com.taltevo.rest.remind.command.UpdateRemindSharedMembersCommand;

import org.greenrobot.eventbus.EventBus;

public class UpdateRemindSharedMembersRequest extends RestRequestBase {

    public UpdateRemindSharedMembersRequest(Context context, UpdateRemindSharedMembersCommand command) {
        super(context, command);
        setApi("/remind/updateRemindSharedMembers");
        setResponseClazz(UpdateRemindSharedMembersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Without a parsed response, the cache and the event bus are both left alone.
        if (getRestResponse() != null) {
            RemindDTO remindDTO = ((UpdateRemindSharedMembersRestResponse) getRestResponse()).getResponse();
            RemindCache.updateItem(getContext(), getApiKey(), remindDTO);
            EventBus.getDefault().post(new UpdateRemindSharedMembersEvent());
        }
    }
}
