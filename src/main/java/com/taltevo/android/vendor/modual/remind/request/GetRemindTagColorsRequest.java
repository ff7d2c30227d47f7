/*
 * Fetches the available remind tag colors without parameters, parsing the reply as a
 * category-colors response; no caching follows.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindCategoryColorsRestResponse;

public class GetRemindTagColorsRequest extends RestRequestBase {

    public GetRemindTagColorsRequest(Context context) {
        super(context);
        setApi("/remind/getRemindTagColors");
        setResponseClazz(GetRemindCategoryColorsRestResponse.class);
    }
}
