/*
 * Sends a change of a remind's notice type to "/remind/updateRemindType". When a parsed response
 * is present, the remind returned by the server replaces the cached copy in RemindCache under this
 * request's api key, and then an UpdateRemindNoticeTypeEvent is posted.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.vendor.modual.remind.event.UpdateRemindNoticeTypeEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.UpdateRemindTypeRestResponse;
import com.taltevo.rest.remind.command.UpdateRemindTypeCommand;

import org.greenrobot.eventbus.EventBus;

public class UpdateRemindNoticeTypeRequest extends RestRequestBase {

    public UpdateRemindNoticeTypeRequest(Context context, UpdateRemindTypeCommand command) {
        super(context, command);
        setApi("/remind/updateRemindType");
        setResponseClazz(UpdateRemindTypeRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // With no parsed response, neither the cache nor the event bus is touched; the cache write
        // comes before the post so the event follows the update.
        if (getRestResponse() != null) {
            RemindDTO remindDTO = ((UpdateRemindTypeRestResponse) getRestResponse()).getResponse();
            RemindCache.updateItem(getContext(), getApiKey(), remindDTO);
            EventBus.getDefault().post(new UpdateRemindNoticeTypeEvent());
        }
    }
}
