package com.taltevo.rest.ui.news;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for ListNewsBySceneResponse; the common response fields come from RestResponseBase.
 */
public class NewsListNewsBySceneRestResponse extends RestResponseBase {
    private ListNewsBySceneResponse response;

    public ListNewsBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListNewsBySceneResponse response) {
        this.response = response;
    }
}
