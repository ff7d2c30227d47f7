package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.activity.ListActivityCategoryReponse;

/**
 * The payload type is imported from the ui.activity package, not from this one.
 */
public class ListActivityCategoryRestResponse extends RestResponseBase {
    private ListActivityCategoryReponse response;

    public ListActivityCategoryReponse getResponse() {
        return response;
    }

    public void setResponse(ListActivityCategoryReponse response) {
        this.response = response;
    }
}
