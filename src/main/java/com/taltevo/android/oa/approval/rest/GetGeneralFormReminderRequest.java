package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;

/**
 * Whether the user may start a form now; a non-zero flag comes with a title and text to warn first.
 */
public class GetGeneralFormReminderRequest extends RestRequestBase {

    /**
     * The reply is read as GetGeneralFormReminderRestResponse, so callbacks must cast to that type
     * to reach the flag, title and text.
     */
    public GetGeneralFormReminderRequest(Context context, GeneralFormReminderCommand command) {
        super(context, command);
        setApi("/general_form/getGeneralFormReminder");
        setResponseClazz(GetGeneralFormReminderRestResponse.class);
    }
}
