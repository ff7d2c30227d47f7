package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.rest.RestResponseBase;

/**
 * The class name spells Yunding while its payload type spells YunDing.
 */
public class YundingUpdateCodeRestResponse extends RestResponseBase {
    private YunDingUpdateCodeResponse response;

    public YunDingUpdateCodeResponse getResponse() {
        return response;
    }

    public void setResponse(YunDingUpdateCodeResponse response) {
        this.response = response;
    }
}
