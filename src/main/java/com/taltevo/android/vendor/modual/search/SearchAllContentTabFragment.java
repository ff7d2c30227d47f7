package com.taltevo.android.vendor.modual.search;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.modual.search.adapter.BaseSearchAdapter;
import com.taltevo.android.vendor.modual.search.adapter.SearchAllAdapter;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.search.SearchContentType;
import com.taltevo.rest.ui.user.AppSearchResult;
import com.taltevo.rest.ui.user.ForumSearchResult;
import com.taltevo.rest.ui.user.SearchContentsBySceneV2Response;
import com.taltevo.rest.ui.user.ShopSearchResult;
import com.taltevo.rest.ui.user.UserSearchContentsBySceneV2RestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The "all" tab of the search: one request over every content type, shown as one group per type
 * that found something (a few rows each, with a "more" link that opens that type's own page).
 */
public class SearchAllContentTabFragment extends BaseSearchV2TabFragment {

    /** Rows asked for per type; the groups show only the first few. */
    private static final int PAGE_SIZE = 3;

    private SearchAllAdapter allAdapter;

    /**
     * Null arguments are left out of the bundle, so readers see them as absent rather than 0.
     */
    public static SearchAllContentTabFragment newInstance(String keyword, Long layoutId, Byte pageType, Long communityId) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("contentType", SearchContentType.ALL.getCode());
        if (layoutId != null) {
            bundle.putLong("layoutId", layoutId);
        }
        if (pageType != null) {
            bundle.putByte("pageType", pageType);
        }
        if (communityId != null) {
            bundle.putLong("communityId", communityId);
        }
        SearchAllContentTabFragment fragment = new SearchAllContentTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Base setup must run first so smartRefreshLayout exists before load-more is turned off.
        super.initViews();
        // One page holds every group, so there is nothing to load more.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void configRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        allAdapter = new SearchAllAdapter(contentType, keyword);
        allAdapter.setCallback(new BaseSearchAdapter.Callback() {
            @Override
            public void onClickMore(String typeName, String contentType, String keyword) {
                if (callback != null) {
                    callback.onClickMore(typeName, contentType, keyword);
                }
            }
        });
        adapter = allAdapter;
        recyclerView.setAdapter(allAdapter);
    }

    @Override
    protected void searchRequest() {
        // Asks for PAGE_SIZE rows of every type in one request.
        searchContentRequest(PAGE_SIZE);
    }

    /**
     * The groups of a reply in the order the types are listed; types that found nothing are left
     * out.
     */
    private List<Object> groups(SearchContentsBySceneV2Response response) {
        List<Object> list = new ArrayList<>();
        if (response == null) {
            return list;
        }
        addForum(list, response.getTopicSearchResult());
        addForum(list, response.getActivitySearchResult());
        addForum(list, response.getPollSearchResult());
        AppSearchResult app = response.getAppSearchResult();
        if (app != null && app.getLaunchPadItemDtos() != null && !app.getLaunchPadItemDtos().isEmpty()) {
            list.add(app);
        }
        ShopSearchResult shop = response.getShopSearchResult();
        if (shop != null && shop.getShopDTOs() != null && !shop.getShopDTOs().isEmpty()) {
            list.add(shop);
        }
        return list;
    }

    private static void addForum(List<Object> list, ForumSearchResult result) {
        if (result != null && result.getDtos() != null && !result.getDtos().isEmpty()) {
            list.add(result);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A reply arriving after the fragment has left is consumed and dropped without touching
        // any view.
        if (isFinishing() || !isAdded()) {
            return true;
        }
        // Replies to other requests are not handled here and return false.
        if (request.getId() != REST_ID_SEARCH) {
            return false;
        }
        // A REST_ID_SEARCH reply is cast to UserSearchContentsBySceneV2RestResponse.
        List<Object> list = groups(((UserSearchContentsBySceneV2RestResponse) response).getResponse());
        // The keyword is set before refresh so the rows built by refresh use the current keyword.
        allAdapter.setKeyword(keyword);
        allAdapter.refresh(list);
        smartRefreshLayout.finishRefresh();
        // Pull-to-refresh is switched off after every outcome: a reply, an error or a quit.
        smartRefreshLayout.setEnableRefresh(false);
        if (list.isEmpty()) {
            showLayoutEmpty();
            if (callback != null) {
                callback.onRequestSearchListEmpty();
            }
        } else {
            showLayoutContent();
            if (callback != null) {
                callback.onRequestSearchListSuccess();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        if (isFinishing() || !isAdded()) {
            return true;
        }
        if (request.getId() != REST_ID_SEARCH) {
            return false;
        }
        uiProgress.apiError();
        if (callback != null) {
            callback.onRequestSearchListFail();
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(false);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only this fragment's own search request is followed while it is attached.
        if (isFinishing() || !isAdded() || request.getId() != REST_ID_SEARCH) {
            return;
        }
        // Only QUIT is handled: no connection shows the offline state, otherwise the
        // blocked-network state.
        if (restState == RestRequestBase.RestState.QUIT) {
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
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onHide() {

    }
}
