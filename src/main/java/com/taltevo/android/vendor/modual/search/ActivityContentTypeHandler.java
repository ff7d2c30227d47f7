/*
 * Turns activity search replies into pages of a ContentBriefDTO list, and opens a tapped item
 * through the module dispatcher. The base constructor builds a SearchActivityAdapter from the
 * handler's type name, content type and keyword. handleResponse then fills that adapter page by
 * page, using the inherited pageAnchor as the cursor, and reports each outcome to the optional
 * callback.
 */
package com.taltevo.android.vendor.modual.search;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.vendor.modual.search.adapter.BaseSearchContentTypeAdapter;
import com.taltevo.android.vendor.modual.search.adapter.SearchActivityAdapter;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.ui.user.ContentBriefDTO;
import com.taltevo.rest.ui.user.SearchContentsBySceneV2Response;

import org.apache.commons.collections4.CollectionUtils;

public class ActivityContentTypeHandler extends BaseContentTypeHandler<ContentBriefDTO> {

    public ActivityContentTypeHandler(String typeName, String contentType, String keyword) {
        super(typeName, contentType, keyword);
    }

    @Override
    BaseSearchContentTypeAdapter<ContentBriefDTO> initAdapter() {
        return new SearchActivityAdapter(typeName, contentType, keyword);
    }

    @Override
    void onItemClick(Context context, ContentBriefDTO dto, int position) {
        // The item's router is forwarded together with the LOGON access-control code.
        ModuleDispatchingController.forward(context, AccessControlType.LOGON.getCode(), dto.getRouter());
    }

    @Override
    public void handleResponse(SearchContentsBySceneV2Response response) {
        // A null reply is handled like an empty one. With no anchor (first page) the callback gets
        // onRequestSearchListEmpty. Otherwise the pages already shown stay, the anchor is cleared
        // and success is reported.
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

        if (response.getActivitySearchResult() != null &&
                CollectionUtils.isNotEmpty(response.getActivitySearchResult().getDtos())) {
            // Example: on the first page pageAnchor is null, so three results replace the list via
            // refresh and the anchor becomes the reply's next anchor, say 42. The next non-empty
            // reply is appended with loadMore. The branch tests the anchor before it is
            // overwritten, so it reflects the request being answered.
            Long nextPageAnchor = response.getActivitySearchResult().getNextPageAnchor();
            if (null == pageAnchor) {
                adapter.refresh(response.getActivitySearchResult().getDtos());
            } else {
                adapter.loadMore(response.getActivitySearchResult().getDtos());
            }
            pageAnchor = nextPageAnchor;
            if (null != callback) {
                callback.onRequestSearchListSuccess();
            }
        } else if (null != callback) {
            if (null == pageAnchor) {
                callback.onRequestSearchListEmpty();
            } else {
                // Clearing the anchor means a later reply is treated as a first page again and
                // goes through refresh.
                pageAnchor = null;
                callback.onRequestSearchListSuccess();
            }
        }
    }
}
