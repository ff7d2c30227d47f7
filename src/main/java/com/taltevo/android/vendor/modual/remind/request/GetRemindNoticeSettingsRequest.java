/*
 * Fetches remind settings from the getRemindSettings endpoint without any command parameters. The
 * result is neither cached nor posted.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindSettingsRestResponse;

public class GetRemindNoticeSettingsRequest extends RestRequestBase {

    public GetRemindNoticeSettingsRequest(Context context) {
        super(context);
        setApi("/remind/getRemindSettings");
        setResponseClazz(GetRemindSettingsRestResponse.class);
    }
}
