/*
 * Drives the topic search list: initAdapter supplies a SearchTopicAdapter, handleResponse feeds it
 * pages from the response's topic result, and onItemClick forwards a tapped topic's router with
 * the LOGON access code. The inherited pageAnchor decides between replacing the rows (anchor null,
 * a first page) and appending them (anchor set), and afterwards holds the server's next anchor.
 */
package com.taltevo.android.vendor.modual.search;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.vendor.modual.search.adapter.BaseSearchContentTypeAdapter;
import com.taltevo.android.vendor.modual.search.adapter.SearchTopicAdapter;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.ui.user.ContentBriefDTO;
import com.taltevo.rest.ui.user.SearchContentsBySceneV2Response;

import org.apache.commons.collections4.CollectionUtils;

public class TopicContentTypeHandler extends BaseContentTypeHandler<ContentBriefDTO> {

 
    public TopicContentTypeHandler(String typeName, String contentType, String keyword) {
        super(typeName, contentType, keyword);
    }

    @Override
    BaseSearchContentTypeAdapter<ContentBriefDTO> initAdapter() {
        return new SearchTopicAdapter(typeName, contentType, keyword);
    }

    @Override
    void onItemClick(Context context, ContentBriefDTO item, int position) {

        ModuleDispatchingController.forward(
                context,
                AccessControlType.LOGON.getCode(),
                item.getRouter());
        
    }

    @Override
    public void handleResponse(SearchContentsBySceneV2Response response) {
        // A null response on the first page reports empty; on a later page the anchor is cleared
        // and success is reported, which keeps the current rows visible.
        if (response == null) {
            if (callback != null) {
                if (pageAnchor == null){
                    callback.onRequestSearchListEmpty();
                }else {
                    pageAnchor = null;
                    callback.onRequestSearchListSuccess();
                }
            }
            return;
        }

        if (response.getTopicSearchResult() != null && CollectionUtils.isNotEmpty(response.getTopicSearchResult().getDtos())){

            Long nextPageAnchor = response.getTopicSearchResult().getNextPageAnchor();

            if (pageAnchor == null){
                adapter.refresh(response.getTopicSearchResult().getDtos());
            }else {
                adapter.loadMore(response.getTopicSearchResult().getDtos());
            }

            // For example, a first page that returns anchor 20 makes the next response append,
            // while a returned null anchor makes it replace the rows again.
            pageAnchor = (nextPageAnchor);

            if (callback != null) {
                callback.onRequestSearchListSuccess();
            }

        } else {

            // A response whose topic result is missing or empty is handled the same way as a null
            // response.
            if (pageAnchor == null){
                callback.onRequestSearchListEmpty();
            }else {
                pageAnchor = null;
                callback.onRequestSearchListSuccess();
            }

        }
    }
}
