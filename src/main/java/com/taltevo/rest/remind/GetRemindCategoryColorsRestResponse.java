package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class GetRemindCategoryColorsRestResponse extends RestResponseBase {
    /**
     * Wraps the colours holder rather than the bare list, and stays null until setResponse is
     * called.
     */
    private GetRemindCategoryColorsResponse response;

    public GetRemindCategoryColorsResponse getResponse() {
        return response;
    }

    public void setResponse(GetRemindCategoryColorsResponse response) {
        this.response = response;
    }
}
