/*
 * Base for a search result tab that lazily loads one content type's results, page by page, into a
 * RecyclerView inside a pull-to-refresh layout. Arguments fill the keyword, type and scope fields.
 * initViews wires load-more to searchRequest and UiProgress retries to refresh, and starts the tab
 * on the config-search view. When the tab becomes visible with a refresh pending, refresh clears
 * pageAnchor and calls searchRequest, which subclasses implement and can route through
 * searchContentRequest with their own page size. Subclasses receive the REST reply and switch
 * between the content and empty views.
 */
package com.taltevo.android.vendor.modual.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.refresh.RefreshConstant;
import com.taltevo.android.sdk.widget.refresh.SmartRefreshHeader;
import com.taltevo.android.vendor.modual.search.adapter.BaseSearchAdapter;
import com.taltevo.android.vendor.modual.search.rest.SearchContentsBySceneV2Request;
import com.taltevo.android.vendor.modual.task.fragment.LazyloadFragment;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.ui.user.SearchContentsBySceneCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public abstract class BaseSearchV2TabFragment extends LazyloadFragment implements RestCallback, SearchConstant {
    /**
     * Host-facing outcomes of a tab's search; this class only stores the callback.
     */
    public interface Callback {
        void onRequestSearchListSuccess();
        void onRequestSearchListEmpty();
        void onRequestSearchListFail();
        void onRequestSearchListQuit();
        void onClickMore(String typeName, String contentType, String keyword);
    }

    /**
     * Tag set on every search request so the RestCallback methods can tell its reply apart.
     */
    public static final int REST_ID_SEARCH = 1;

    protected SmartRefreshLayout smartRefreshLayout;
    protected RecyclerView recyclerView;
    protected ViewGroup layoutContent;
    protected ViewGroup layoutEmpty;
    protected ViewGroup layoutConfigSearch;

    protected UiProgress uiProgress;

    protected Long communityId = CommunityHelper.getCommunityId();
    protected String keyword;
    protected String contentType;
    protected String typeName;
    protected Byte pageType;
    protected Long layoutId;

    /**
     * Cursor for the next page. null asks for the first page, and refresh resets it to null.
     */
    protected Long pageAnchor;

    protected TextView tvConfigSearch;
    protected BaseSearchAdapter adapter;

    protected Callback callback;

    /**
     * Starts true so that the tab's first visibility triggers a search.
     */
    protected boolean isNeedRefreshRequest = true;

    public BaseSearchV2TabFragment() {

    }

    @Override
    protected void parseData() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        keyword = bundle.getString("keyword");
        contentType = bundle.getString("contentType");
        typeName = bundle.getString("typeName");
        layoutId = bundle.getLong("layoutId", 0);
        pageType = bundle.getByte("pageType", (byte)1);
        communityId = bundle.getLong("communityId", null != communityId ? communityId : 0);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search_content_type_tab_layout;
    }

    @Override
    protected void initViews() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setReboundDuration(10);
        // Only load-more is wired: reaching the footer fetches the next page with the current
        // pageAnchor.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                searchRequest();
            }
        });

        // The empty, error and network-blocked states all retry with a full refresh from the first
        // page.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                refresh();
            }

            @Override
            public void todoAfterError() {
                refresh();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                refresh();
            }
        });
        uiProgress.attach((ViewGroup) findViewById(R.id.root), findViewById(R.id.layout_container));
        uiProgress.loadingSuccess();

        SmartRefreshHeader smartRefreshHeader = (SmartRefreshHeader) smartRefreshLayout.getRefreshHeader();
        uiProgress.setThemeColor(R.color.activity_bg);
        smartRefreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.activity_bg));
        smartRefreshHeader.setThemeColor(ContextCompat.getColor(getContext(), R.color.activity_bg));
        initLayoutContent();
        initLayoutEmpty();
        initLayoutConfigSearch();
        // The tab shows the config-search view until a search switches to content or empty.
        showLayoutConfigSearch();
    }

    @Override
    public void onVisible() {
        // Later visibility does not search again unless setNeedRefreshRequest(true) has re-armed
        // the flag.
        if (isNeedRefreshRequest) {
            refresh();
        }
    }

    public void refresh() {
        // Cleared first so that onVisible does not repeat this search.
        isNeedRefreshRequest = false;
        hideAllLayout();
        // A null anchor makes the following searchRequest ask for the first page. resetNoMoreData
        // re-enables load-more after an earlier end of list.
        pageAnchor = null;
        smartRefreshLayout.resetNoMoreData();
        smartRefreshLayout.closeHeaderOrFooter();
        smartRefreshLayout.setEnableRefresh(true);
        // Shows the refresh header at once with the short animation; the request itself is sent by
        // searchRequest below.
        smartRefreshLayout.autoRefresh(0, RefreshConstant.ANIM_DURATION_SHORT, 1f, false);
        searchRequest();
    }

    public void setNeedRefreshRequest(boolean isNeedRefreshRequest) {
        // Only arms or disarms the next refresh. The views are cleared, but no request is sent.
        this.isNeedRefreshRequest = isNeedRefreshRequest;
        hideAllLayout();
        smartRefreshLayout.resetNoMoreData();
        smartRefreshLayout.closeHeaderOrFooter();
    }

    private void initLayoutContent() {
        layoutContent = (ViewGroup) findViewById(R.id.layout_content);
        layoutContent.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        configRecyclerView();
    }

    private void initLayoutEmpty() {
        layoutEmpty = (ViewGroup) findViewById(R.id.layout_empty);
        layoutEmpty.setVisibility(View.GONE);
    }

    private void initLayoutConfigSearch() {
        layoutConfigSearch = (ViewGroup) findViewById(R.id.layout_config_search);
        layoutConfigSearch.setVisibility(View.GONE);
        tvConfigSearch = (TextView) findViewById(R.id.tv_config_search);
        // The label is formatted from typeName when the views are built; later changes to typeName
        // do not update it.
        tvConfigSearch.setText(getString(R.string.search_config_custom, typeName));
    }

    protected void showLayoutContent() {
        // The switch runs 60 ms later, so a hideAllLayout or showLayoutConfigSearch made within
        // that window is overridden when it runs.
        smartRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutContent.setVisibility(View.VISIBLE);
                layoutEmpty.setVisibility(View.GONE);
                layoutConfigSearch.setVisibility(View.GONE);
                uiProgress.loadingSuccess();
            }
        }, 60L);

    }

    protected void showLayoutEmpty() {
        smartRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutContent.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
                layoutConfigSearch.setVisibility(View.GONE);
                uiProgress.loadingSuccess();
            }
        }, 60L);
    }

    /**
     * Unlike the content and empty views, this switch happens immediately.
     */
    public void showLayoutConfigSearch() {
        layoutContent.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutConfigSearch.setVisibility(View.VISIBLE);
        uiProgress.loadingSuccess();
    }

    public void hideAllLayout() {
        layoutContent.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutConfigSearch.setVisibility(View.GONE);
        // The cast requires configRecyclerView to have set a LinearLayoutManager or a subclass of
        // it. Scrolling back to the top keeps a new search from opening mid-list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
        uiProgress.loadingSuccess();
    }

    protected abstract void configRecyclerView();
    protected abstract void searchRequest();

    protected void searchContentRequest(int pageSize) {
        // No request is sent when the host is finishing, the fragment is detached, or the keyword
        // is blank; for example "  " trims to empty and is skipped.
        if (isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        // Requests are also skipped unless uiProgress reports state 2.
        if (uiProgress.getProgress() != 2) {
            return;
        }
        SearchContentsBySceneCommand cmd = new SearchContentsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setKeyword(keyword);
        cmd.setPageSize(pageSize);
        cmd.setContentType(contentType);
        cmd.setPageAnchor(pageAnchor);
        // communityId is set on the command only when it is present and non-zero. A 0 from the
        // arguments leaves it unset.
        if (null != communityId && communityId != 0) {
            cmd.setCommunityId(communityId);
        }
        // pageType 5 is sent as 2; every other value, including the default 1, is sent as 1.
        if (pageType == 5) {
            cmd.setPageType((byte)2);
        } else {
            cmd.setPageType((byte)1);
        }

        // layoutId is passed as read, which is 0 when the argument was missing.
        cmd.setLayoutId(layoutId);

        // The reply comes back, tagged with REST_ID_SEARCH, to this fragment's RestCallback
        // methods, which subclasses implement.
        SearchContentsBySceneV2Request request = new SearchContentsBySceneV2Request(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_SEARCH);
        executeRequest(request.call());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The adapter may not exist yet. The keyword field is still updated, and no search is
        // sent.
        if (null != this.adapter) {
            this.adapter.setKeyword(keyword);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
