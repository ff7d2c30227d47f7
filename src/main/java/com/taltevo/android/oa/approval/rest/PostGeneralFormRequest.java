/*
 * Posts a filled-in general form to "/general_form/postGeneralForm" and parses the reply as
 * PostGeneralFormRestResponse. Once the base class has handled the result in the background, it
 * posts a TaskTodoContentView.UpdateEvent on the default EventBus so subscribers learn that a form
 * was submitted.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.general_form.PostGeneralFormRestResponse;

import org.greenrobot.eventbus.EventBus;

public class PostGeneralFormRequest extends RestRequestBase {
    public PostGeneralFormRequest(Context context, PostGeneralFormValCommand command) {
        super(context, command);
        setApi("/general_form/postGeneralForm");
        setResponseClazz(PostGeneralFormRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Runs after super, so subscribers hear of the submission only after the base class has
        // processed the response.
        EventBus.getDefault().post(new TaskTodoContentView.UpdateEvent());
    }
}
