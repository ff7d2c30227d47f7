/*
 * Turns poll search replies into pages of a ContentBriefDTO list, and opens a tapped poll through
 * the module dispatcher. The base constructor creates a SearchPollAdapter. handleResponse reads
 * the reply's poll result: it replaces the list on the first page, appends on later pages, and
 * advances pageAnchor. It then tells the optional callback whether anything was found.
 */
package com.taltevo.android.vendor.modual.search;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.vendor.modual.search.adapter.BaseSearchContentTypeAdapter;
import com.taltevo.android.vendor.modual.search.adapter.SearchPollAdapter;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.ui.user.ContentBriefDTO;
import com.taltevo.rest.ui.user.SearchContentsBySceneV2Response;

import org.apache.commons.collections4.CollectionUtils;

public class PollContentTypeHandler extends BaseContentTypeHandler<ContentBriefDTO> {

    public PollContentTypeHandler(String typeName, String contentType, String keyword) {
        super(typeName, contentType, keyword);
    }

    @Override
    BaseSearchContentTypeAdapter<ContentBriefDTO> initAdapter() {
        return new SearchPollAdapter(typeName, contentType, keyword);
    }

    @Override
    void onItemClick(Context context, ContentBriefDTO item, int position) {
        // The poll's router is dispatched with the LOGON access-control code.
        ModuleDispatchingController.forward(context, AccessControlType.LOGON.getCode(), item.getRouter());
    }

    @Override
    public void handleResponse(SearchContentsBySceneV2Response response) {
        // A missing reply counts as empty. On the first page, shown by a null anchor, the callback
        // hears onRequestSearchListEmpty. Later, the loaded polls stay, the anchor is reset and
        // success is reported.
        if (null == response) {
            if (null != callback) {
                if (null == pageAnchor) {
                    callback.onRequestSearchListEmpty();
                } else {
                    pageAnchor = null;
                    callback.onRequestSearchListSuccess();
                }
            }
            return;
        }

        if (response.getPollSearchResult() != null &&
                CollectionUtils.isNotEmpty(response.getPollSearchResult().getDtos())) {
            // Example: a first reply with five polls and a next anchor of 7 goes through refresh
            // and stores 7. A second reply with polls goes through loadMore. An empty third reply
            // resets the anchor to null and still reports success.
            Long nextPageAnchor = response.getPollSearchResult().getNextPageAnchor();
            if (null == pageAnchor) {
                adapter.refresh(response.getPollSearchResult().getDtos());
            } else {
                adapter.loadMore(response.getPollSearchResult().getDtos());
            }
            pageAnchor = nextPageAnchor;
            if (null != callback) {
                callback.onRequestSearchListSuccess();
            }
        } else if (null != callback) {
            if (null == pageAnchor) {
                callback.onRequestSearchListEmpty();
            } else {
                // After this reset, the next non-empty reply replaces the list rather than
                // appending to it.
                pageAnchor = null;
                callback.onRequestSearchListSuccess();
            }
        }
    }
}
