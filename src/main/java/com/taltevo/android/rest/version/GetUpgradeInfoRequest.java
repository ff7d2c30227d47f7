package com.taltevo.android.rest.version;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.version.GetUpgradeInfoRestResponse;
import com.taltevo.rest.version.VersionRequestCommand;

/**
 * Request: get upgrade info (/version/getUpgradeInfo); the reply is a GetUpgradeInfoRestResponse.
 */
public class GetUpgradeInfoRequest extends RestRequestBase {

    public GetUpgradeInfoRequest(Context context, VersionRequestCommand command) {
        super(context, command);
        init();
    }

    /**
     * Both version requests take the same VersionRequestCommand; only the path and reply class
     * differ.
     */
    private void init() {
        setApi("/version/getUpgradeInfo");
        setResponseClazz(GetUpgradeInfoRestResponse.class);
    }
}
