package com.taltevo.android.rest.hottag;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.SearchTagCommand;
import com.taltevo.rest.hotTag.SearchTagRestResponse;

/**
 * Request: search tag (/hotTag/searchTag); the reply is a SearchTagRestResponse.
 */
public class SearchTagRequest extends RestRequestBase {

    public SearchTagRequest(Context context, SearchTagCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // This shares the /hotTag prefix with ListHotTagRequest; only the last segment and the
        // reply class differ.
        setApi("/hotTag/searchTag");
        setResponseClazz(SearchTagRestResponse.class);
    }
}
