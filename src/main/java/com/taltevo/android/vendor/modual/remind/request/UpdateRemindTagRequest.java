/*
 * Sends a remind's new tag to "/remind/updateRemindTag". When a parsed response is present, the
 * remind returned by the server is written into RemindCache under this request's api key, after
 * which an UpdateRemindTagEvent is posted.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.vendor.modual.remind.event.UpdateRemindTagEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.UpdateRemindTagRestResponse;
import com.taltevo.rest.remind.command.UpdateRemindTagCommand;

import org.greenrobot.eventbus.EventBus;

public class UpdateRemindTagRequest extends RestRequestBase {


    public UpdateRemindTagRequest(Context context, UpdateRemindTagCommand command) {
        super(context, command);
        setApi("/remind/updateRemindTag");
        setResponseClazz(UpdateRemindTagRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Skipped entirely when no response was parsed; the cache is updated before the event goes
        // out.
        if (getRestResponse() != null) {
            RemindDTO remindDTO = ((UpdateRemindTagRestResponse) getRestResponse()).getResponse();
            RemindCache.updateItem(getContext(), getApiKey(), remindDTO);
            EventBus.getDefault().post(new UpdateRemindTagEvent());
        }
    }

}
