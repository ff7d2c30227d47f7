/*
 * Posts a preview-info command to the admin forum endpoint and tells the base class which response
 * type to parse; no result handling is added.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.GetPreviewInfoCommand;
import com.taltevo.rest.forum.admin.ForumGetPreviewInfoRestResponse;

public class GetPreviewInfoRequest extends RestRequestBase {

    private static final String TAG = GetPreviewInfoRequest.class.getSimpleName();

    public GetPreviewInfoRequest(Context context, GetPreviewInfoCommand command) {
        super(context, command);

        setApi("/admin/forum/getPreviewInfo");
        setResponseClazz(ForumGetPreviewInfoRestResponse.class);
    }

}
