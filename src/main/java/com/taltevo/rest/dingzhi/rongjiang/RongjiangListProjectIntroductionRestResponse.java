package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.rest.RestResponseBase;

/**
 * RestResponseBase subclass carrying a DingzhiRongjiangListProjectIntroductionResponse, which is
 * null until set.
 */
public class RongjiangListProjectIntroductionRestResponse extends RestResponseBase {
    private DingzhiRongjiangListProjectIntroductionResponse response;

    public DingzhiRongjiangListProjectIntroductionResponse getResponse() {
        return response;
    }

    public void setResponse(DingzhiRongjiangListProjectIntroductionResponse response) {
        this.response = response;
    }
}
