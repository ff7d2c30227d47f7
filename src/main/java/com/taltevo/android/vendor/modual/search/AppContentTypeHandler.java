/*
 * Turns app search replies into pages of launch-pad items, and opens a tapped item through the
 * module dispatcher. The base constructor creates a SearchAppAdapter for this handler.
 * handleResponse feeds it the reply's launch-pad item list, replacing or appending depending on
 * whether pageAnchor is set. It then reports success or empty to the optional callback.
 */
package com.taltevo.android.vendor.modual.search;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.vendor.modual.search.adapter.BaseSearchContentTypeAdapter;
import com.taltevo.android.vendor.modual.search.adapter.SearchAppAdapter;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.ui.user.SearchContentsBySceneV2Response;

import org.apache.commons.collections4.CollectionUtils;

public class AppContentTypeHandler extends BaseContentTypeHandler<LaunchPadItemDTO> {

    public AppContentTypeHandler(String typeName, String contentType, String keyword) {
        super(typeName, contentType, keyword);
    }

    @Override
    BaseSearchContentTypeAdapter<LaunchPadItemDTO> initAdapter() {
        return new SearchAppAdapter(typeName, contentType, keyword);
    }

    @Override
    void onItemClick(Context context, LaunchPadItemDTO item, int position) {
        // Routes the tapped launch-pad item with the LOGON access-control code.
        ModuleDispatchingController.forward(context, AccessControlType.LOGON.getCode(), item.getRouter());
    }

    @Override
    public void handleResponse(SearchContentsBySceneV2Response response) {
        // No reply at all: with a null anchor this is an empty first page. Past the first page the
        // anchor is dropped and success is reported, so the rows already loaded stay visible.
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

        if (response.getAppSearchResult() != null &&
                CollectionUtils.isNotEmpty(response.getAppSearchResult().getLaunchPadItemDtos())) {
            // Example: anchor null and two items arrive, so refresh shows them and the reply's
            // next anchor is stored. Another page with items then goes through loadMore. A
            // following reply with no items clears the anchor and still reports success.
            Long nextPageAnchor = response.getAppSearchResult().getNextPageAnchor();
            if (null == pageAnchor) {
                adapter.refresh(response.getAppSearchResult().getLaunchPadItemDtos());
            } else {
                adapter.loadMore(response.getAppSearchResult().getLaunchPadItemDtos());
            }
            pageAnchor = nextPageAnchor;
            if (null != callback) {
                callback.onRequestSearchListSuccess();
            }
        } else if (null != callback) {
            if (null == pageAnchor) {
                callback.onRequestSearchListEmpty();
            } else {
                // A null anchor makes the next non-empty reply replace the list instead of
                // appending.
                pageAnchor = null;
                callback.onRequestSearchListSuccess();
            }
        }
    }
}
