package com.taltevo.android.vendor.custom.rongjiang.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangListProjectIntroductionCommand;
import com.taltevo.rest.dingzhi.rongjiang.RongjiangListProjectIntroductionRestResponse;

/**
 * Lists the introductions of a Rongjiang project.
 */
public class ListProjectIntroDuctionRequest extends RestRequestBase {

    public ListProjectIntroDuctionRequest(Context context, DingzhiRongjiangListProjectIntroductionCommand command) {
        super(context, command);
        // This is the server path of the call; the reply is read as
        // RongjiangListProjectIntroductionRestResponse.
        setApi("/dz/rongjiang/listProjectIntroduction");
        setResponseClazz(RongjiangListProjectIntroductionRestResponse.class);
    }
}
