/*
 * Searches hot tags by sending the command to the topic hot-tag query endpoint. The keyword and
 * page anchor are copied from the command at construction and exposed through getters.
 */
package com.taltevo.android.rest.hottag;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.SearchTagCommand;
import com.taltevo.rest.hotTag.SearchTagRestResponse;

public class SearchActivityTagRequest extends RestRequestBase {

    private String keyWord;
    private Long currentPageAnchor;

    public SearchActivityTagRequest(Context context, SearchTagCommand command) {
        super(context, command);

        setApi("/hotTag/queryTopicHotTags");
        setResponseClazz(SearchTagRestResponse.class);
        // Copied once here, so later setter calls on the command object do not change these
        // fields.
        keyWord = command.getKeyword();
        currentPageAnchor = command.getPageAnchor();
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Long getCurrentPageAnchor() {
        return currentPageAnchor;
    }
}
