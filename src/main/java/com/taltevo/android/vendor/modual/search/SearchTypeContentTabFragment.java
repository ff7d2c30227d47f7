/*
 * One search result tab for a single content type, created by newInstance from arguments and
 * driven by its base class. configRecyclerView picks a content-type handler that owns the adapter
 * and turns search responses into rows; types without a handler show the update-version view
 * instead. onRestComplete passes the current pageAnchor and each response to that handler, whose
 * callback returns the next anchor and updates the refresh layout. Errors and quits are handled
 * here directly, and after any result pull-to-refresh is turned off while load-more stays enabled.
 */
package com.taltevo.android.vendor.modual.search;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.search.SearchContentType;
import com.taltevo.rest.ui.user.SearchContentsBySceneV2Response;
import com.taltevo.rest.ui.user.UserSearchContentsBySceneV2RestResponse;

public class SearchTypeContentTabFragment extends BaseSearchV2TabFragment {

    private BaseContentTypeHandler contentTypeHandler;

    /**
     * Layout id, page type and community id are stored only when non-null, because putLong and
     * putByte take primitives and unboxing null would throw; readers must treat a missing key as
     * absent.
     */
    public static SearchTypeContentTabFragment newInstance(String typeName, String contentType, String keywords,
                                                           Long layoutId, Byte pageType, Long communityId) {
        Bundle bundle = new Bundle();
        bundle.putString("typeName", typeName);
        bundle.putString("contentType", contentType);
        bundle.putString("keyword", keywords);
        if (layoutId != null) {
            bundle.putLong("layoutId", layoutId);
        }

        if (pageType != null) {
            bundle.putByte("pageType", pageType);
        }

        if (communityId != null) {
            bundle.putLong("communityId", communityId);
        }
        SearchTypeContentTabFragment fragment = new SearchTypeContentTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Load-more is switched on here; pull-to-refresh is switched off after each result in the
        // callbacks below.
        smartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void searchRequest() {
        // Every search of this tab goes through searchContentRequest with the value 20.
        searchContentRequest(20);
    }

    @Override
    protected void configRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(
                getContext(),
                1,
                ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_leftright_margin_xl_14000000),
                false
        );
        recyclerView.addItemDecoration(decoration);
        // fromCode may give null for an unknown code; such codes, NEWS, ALL and any type without a
        // case below end in uiProgress.updateVersion with no adapter set.
        SearchContentType searchContentType = SearchContentType.fromCode(contentType);
        if (searchContentType != null
                && searchContentType != SearchContentType.NEWS
                && searchContentType != SearchContentType.ALL) {
            switch (searchContentType) {
                case ACTIVITY:
                    contentTypeHandler = new ActivityContentTypeHandler(typeName, contentType, keyword);
                    break;
                case POLL:
                    contentTypeHandler = new PollContentTypeHandler(typeName, contentType, keyword);
                    break;
                case SHOP:
                    contentTypeHandler = new ShopContentTypeHandler(typeName, contentType, keyword);
                    break;
                case LAUNCHPADITEM:
                    contentTypeHandler = new AppContentTypeHandler(typeName, contentType, keyword);
                    break;
                case TOPIC:
                    contentTypeHandler = new TopicContentTypeHandler(typeName, contentType, keyword);
                    break;
            }
            if (contentTypeHandler != null) {
                contentTypeHandler.setCallback(new BaseContentTypeHandler.Callback() {
                    @Override
                    public void onRequestSearchListSuccess() {
                        showLayoutContent();
                        // Copies the handler's anchor back so the next request and the next
                        // onRestComplete use it; a null anchor means no more data, so load-more
                        // ends in the no-more-data state.
                        pageAnchor = contentTypeHandler.getPageAnchor();
                        if (callback != null) {
                            callback.onRequestSearchListSuccess();
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.setEnableRefresh(false);
                        if (pageAnchor == null) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onRequestSearchListEmpty() {
                        showLayoutEmpty();
                        if (callback != null) {
                            callback.onRequestSearchListEmpty();
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.setEnableRefresh(false);
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
                // The handler owns the adapter, so the rows it builds show without the fragment
                // touching the list.
                adapter = contentTypeHandler.getAdapter();
                recyclerView.setAdapter(adapter);
            } else {
                uiProgress.updateVersion();
            }
        } else {
            uiProgress.updateVersion();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses that arrive after the fragment is detached or its activity is finishing are
        // consumed and ignored.
        if (isFinishing() || !isAdded()) {
            return true;
        }
        switch (request.getId()) {
            case REST_ID_SEARCH:
                SearchContentsBySceneV2Response r = ((UserSearchContentsBySceneV2RestResponse) response).getResponse();
                if (contentTypeHandler != null) {
                    // The anchor is handed over before handleResponse so the handler knows which
                    // page the response belongs to.
                    contentTypeHandler.setPageAnchor(pageAnchor);
                    contentTypeHandler.handleResponse(r);
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        if (isFinishing() || !isAdded()) {
            return true;
        }
        switch (request.getId()) {
            case REST_ID_SEARCH:
                // A failed search shows the error view, tells the callback and stops both the
                // refresh and load-more indicators so neither keeps spinning.
                uiProgress.apiError();
                if (callback != null) {
                    callback.onRequestSearchListFail();
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.finishLoadMore();
                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        if (isFinishing() || !isAdded()) {
            return;
        }
        switch (request.getId()) {
            case REST_ID_SEARCH:
                switch (restState) {
                    case QUIT:
                        // On quit the view tells apart being offline (networkNo) from a connected
                        // but blocked request (networkblocked).
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            uiProgress.networkNo();
                        } else {
                            uiProgress.networkblocked();
                        }
                        if (callback != null) {
                            callback.onRequestSearchListQuit();
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.setEnableRefresh(false);
                        smartRefreshLayout.finishLoadMore();
                        break;
                }
                break;
        }
    }

    /**
     * Left empty, so this tab does nothing when the lazy-load and hide hooks fire.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onHide() {

    }
}
