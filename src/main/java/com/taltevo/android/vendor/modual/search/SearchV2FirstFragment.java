/*
 * Shows the first search page: a hint of what can be searched, a one-row suggestion list for the
 * typed keyword, tabbed results, or an empty-result panel, one at a time. The tab set comes either
 * from a scene-based search-type request, when contentType is unknown or news, or straight from
 * the passed contentType, and configViewPager turns it into tab fragments. The host forwards typed
 * text to onEditTextChange and submitted searches to onSearchRequest. Only the first tab reports
 * back, and its callback picks the panel or the error overlay. The type request and the first
 * tab's search share one UiProgress overlay, so isFirstTabRequestFail decides what a retry
 * re-runs.
 */
package com.taltevo.android.vendor.modual.search;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.RefreshConstant;
import com.taltevo.android.sdk.widget.refresh.adapter.BaseRecyclerAdapter;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.rest.ListSearchTypesBySceneRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.search.SearchContentType;
import com.taltevo.rest.ui.user.ListSearchTypesBySceneCommand;
import com.taltevo.rest.ui.user.ListSearchTypesBySceneReponse;
import com.taltevo.rest.ui.user.SearchTypeDTO;
import com.taltevo.rest.ui.user.UserListSearchTypesBySceneRestResponse;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SearchV2FirstFragment extends BaseSearchV2Fragment implements RestCallback {
    /**
     * Request id that onRestComplete, onRestError and onRestStateChanged match to tell the
     * search-type request apart from other requests.
     */
    private static final int REST_ID_LOAD_TYPE = 1;
    private ViewGroup layoutContent;
    private ViewGroup layoutConfigSearch;
    private TextView tvConfigSearch;
    private RecyclerView listEdit;
    private ViewGroup layoutEmpty;
    private TextView tvEmptyTip;
    private ZLTabLayout tabs;
    private ViewPager viewPager;
    private UiProgress uiProgress;
    protected SmartRefreshLayout smartRefreshLayout;
    private ListEditAdapter listEditAdapter;
    /**
     * Search types from the last scene request that returned a non-empty list; stays null until
     * one arrives.
     */
    private List<SearchTypeDTO> searchTypes;
    /**
     * Rows of the suggestion list: the current keyword as the only entry when it is not blank,
     * otherwise empty.
     */
    private List<String> editStringList;
    /**
     * Tab fragments in tab order; index 0 is the one that gets the result callback, and the pager
     * adapter holds this same list.
     */
    private List<BaseSearchV2TabFragment> fragments;
    private SearchFirstFragmentAdapter pagerAdapter;
    /**
     * Set once the tab set is known, either from a finished type request or from a usable
     * contentType; while true, loadSearchType does nothing. Error and quit reset it, so a later
     * retry or blank edit asks again.
     */
    private boolean isConfigRequestSuccess = false;
    //第一个tab请求接口失败
    private boolean isFirstTabRequestFail = false;
    /**
     * Selected tab, updated both by tab taps and by page swipes.
     */
    private int currentPosition;


    /**
     * Packs the arguments into the bundle; the boxed ids and page type are stored only when
     * non-null, so absent values leave their keys out rather than storing a default.
     */
    public static SearchV2FirstFragment newInstance(String typeName, String contentType, Long layoutId, Byte pageType, Long communityId) {
        Bundle bundle = new Bundle();
        bundle.putString("contentType", contentType);
        bundle.putString("typeName", typeName);
        if (layoutId != null) {
            bundle.putLong("layoutId", layoutId);
        }
        if (pageType != null) {
            bundle.putByte("pageType", pageType);
        }
        if (communityId != null) {
            bundle.putLong("communityId", communityId);
        }
        SearchV2FirstFragment fragment = new SearchV2FirstFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_first_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // A code with no matching SearchContentType, or news, means the tab set must come from the
        // server; any other type gives a single fixed tab at once, and the flag is set so
        // loadSearchType never fires for it.
        if (SearchContentType.fromCode(contentType) == null || SearchContentType.fromCode(contentType) == SearchContentType.NEWS) {
            loadSearchType();
        } else {
            configViewPager();
            isConfigRequestSuccess = true;
            tvConfigSearch.setText(getString(R.string.search_config_custom, typeName));
        }

    }

    private void initViews() {
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setReboundDuration(0);
        smartRefreshLayout.setOnRefreshListener(new SimpleMultiPurposeListener());
        // Every retry action of the overlay does the same thing: if the last failure came from the
        // first tab's search, it re-runs the search with the current keyword; otherwise it asks
        // for the search types again. The flag is cleared first, so a later type failure is not
        // taken for a search failure.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                uiProgress.loadingSuccess();
                if (isFirstTabRequestFail) {
                    isFirstTabRequestFail = false;
                    onSearchRequest();
                } else {
                    loadSearchType();
                }

            }

            @Override
            public void todoAfterError() {
                uiProgress.loadingSuccess();
                if (isFirstTabRequestFail) {
                    isFirstTabRequestFail = false;
                    onSearchRequest();
                } else {
                    loadSearchType();
                }
            }

            @Override
            public void todoAfterNetworkBlocked() {
                uiProgress.loadingSuccess();
                if (isFirstTabRequestFail) {
                    isFirstTabRequestFail = false;
                    onSearchRequest();
                } else {
                    loadSearchType();
                }
            }
        });
        uiProgress.setThemeColor(R.color.bg_white);
        uiProgress.attach(((ViewGroup) findViewById(R.id.root)), findViewById(R.id.layout_container));
        uiProgress.loadingSuccess();
        initViewpager();
        initLayoutConfigSearch();
        initListEdit();
        initLayoutEmpty();
        // Starts on the hint panel; its text is filled in once the tab set is known.
        showLayoutConfigSearch();
    }

    private void initViewpager() {
        layoutContent = findViewById(R.id.layout_content);
        // INVISIBLE rather than GONE keeps the pager's space in the layout; the show methods below
        // use the same value.
        layoutContent.setVisibility(View.INVISIBLE);

        fragments = new ArrayList<>();
        tabs = findViewById(R.id.search_tabs);
        viewPager = findViewById(R.id.viewpager);
        // A tab tap also moves the pager to that page.
        tabs.setOnTabListener(new ZLTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                viewPager.setCurrentItem(currentPosition);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the tab fragments and tab labels. With server types, tab 0 is an all-content tab
     * labelled 全部, and each remaining type gets the next position, skipping null entries, unknown
     * codes, ALL (already tab 0) and NEWS; for example types [NEWS, A, null, B] give 全部 at 0, A at
     * 1 and B at 2. Without server types, one tab named typeName is made for contentType. Both
     * callers reach this only with at least one fragment, which fragments.get(0) below relies on.
     */
    private void configViewPager() {
        fragments.clear();
        List<TabItem> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(searchTypes)) {
            TabItem tabItem = new TabItem();
            tabItem.setId(0);
            tabItem.setPosition(0);
            tabItem.setName("全部");
            list.add(tabItem);
            fragments.add(SearchAllContentTabFragment.newInstance(keyword, layoutId, pageType, communityId));
            // Counts only the tabs actually added, so skipped types leave no gaps in ids or
            // positions.
            int position = 1;
            for (SearchTypeDTO searchTypeDTO : searchTypes) {
                if (searchTypeDTO == null ||
                        SearchContentType.fromCode(searchTypeDTO.getContentType()) == null ||
                        SearchContentType.fromCode(searchTypeDTO.getContentType()) == SearchContentType.ALL ||
                        SearchContentType.fromCode(searchTypeDTO.getContentType()) == SearchContentType.NEWS) {
                    continue;
                }
                SearchTypeContentTabFragment fragment = SearchTypeContentTabFragment.newInstance(searchTypeDTO.getName(), searchTypeDTO.getContentType(), keyword,
                        layoutId, pageType, communityId);
                fragments.add(fragment);
                TabItem tab = new TabItem();
                tab.setId(position);
                tab.setPosition(position);
                tab.setName(searchTypeDTO.getName());
                list.add(tab);
                position++;
            }
        } else {
            SearchContentType contentType1 = SearchContentType.fromCode(contentType);
            if (SearchContentType.fromCode(contentType) != null && SearchContentType.fromCode(contentType) != SearchContentType.NEWS) {
                TabItem tabItem = new TabItem();
                tabItem.setId(0);
                tabItem.setPosition(0);
                tabItem.setName(typeName);
                list.add(tabItem);
                // ALL maps to the all-content fragment; every other type maps to a fragment
                // filtered by that type.
                switch (contentType1) {
                    case ALL:
                        fragments.add(SearchAllContentTabFragment.newInstance(keyword, layoutId, pageType, communityId));
                        break;
                    default:
                        fragments.add(SearchTypeContentTabFragment.newInstance(typeName, contentType, keyword,
                                layoutId, pageType, communityId));
                        break;
                }
            }
        }
        // Only the first tab reports its result, so the outcome of tab 0's search decides whether
        // the pager, the empty panel or an error overlay is shown.
        fragments.get(0).setCallback(new BaseSearchV2TabFragment.Callback() {
            @Override
            public void onRequestSearchListSuccess() {
                restSmartRefresh();
                showViewPager();
            }

            @Override
            public void onRequestSearchListEmpty() {
                restSmartRefresh();
                showLayoutEmpty();
            }

            @Override
            public void onRequestSearchListFail() {
                restSmartRefresh();
                // Marks the failure as a search failure, so the overlay's retry re-runs
                // onSearchRequest instead of loading types.
                isFirstTabRequestFail = true;
                uiProgress.apiError();
            }

            @Override
            public void onRequestSearchListQuit() {
                restSmartRefresh();
                isFirstTabRequestFail = true;
                // A quit request shows as no network when offline, and as a blocked network
                // otherwise.
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    uiProgress.networkNo();
                } else {
                    uiProgress.networkblocked();
                }
            }

            @Override
            public void onClickMore(String typeName, String contentType, String keyword) {
                // Opens the single-type page on top. This fragment is hidden, not removed, and the
                // transaction goes on the back stack, so going back shows it again with its state
                // intact. The new page gets the same host callback, so it can hide the keyboard
                // too.
                if (callback != null) {
                    callback.hideKeyboard();
                }
                SearchV2SecondFragment searchV2SecondFragment = SearchV2SecondFragment.newInstance(typeName, contentType, keyword, layoutId, pageType, communityId);
                searchV2SecondFragment.setCallback(callback);
                getFragmentManager().beginTransaction()
                        .hide(SearchV2FirstFragment.this)
                        .add(R.id.layout_fragment_content, searchV2SecondFragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        });
        // A fresh adapter replaces the old one on each rebuild; an offscreen limit equal to the
        // tab count keeps every tab's page alive once it is created.
        pagerAdapter = new SearchFirstFragmentAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        tabs.setupWithViewPager(viewPager);
        tabs.setTabItems(list);
        viewPager.setCurrentItem(0);
    }

    private void initLayoutConfigSearch() {
        layoutConfigSearch = findViewById(R.id.layout_config_search);
        layoutConfigSearch.setVisibility(View.GONE);
        tvConfigSearch = findViewById(R.id.tv_config_search);
    }

    private void initListEdit() {
        listEdit = findViewById(R.id.list_edit);
        listEdit.setLayoutManager(new LinearLayoutManager(getContext()));
        listEdit.addItemDecoration(new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_leftright_margin_xl_14000000)));
        listEditAdapter = new ListEditAdapter();
        listEditAdapter.setOpenAnimationEnable(false);
        listEditAdapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSearchRequest();
            }
        });
        listEdit.setAdapter(listEditAdapter);
        listEdit.setVisibility(View.GONE);
    }

    private void initLayoutEmpty() {
        layoutEmpty = findViewById(R.id.layout_empty);
        layoutEmpty.setVisibility(View.GONE);
        tvEmptyTip = findViewById(R.id.tv_empty_tip);
        View tvEmpty = findViewById(R.id.tv_empty);
        // Runs once after layout, when the refresh layout's height is known, and places the empty
        // text one seventh of the way down; a 1400 px high layout gives a 200 px top margin. The
        // listener removes itself first so it does not run on every frame.
        smartRefreshLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                smartRefreshLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvEmpty.getLayoutParams();
                layoutParams.topMargin = smartRefreshLayout.getHeight() / 7;
                tvEmpty.setLayoutParams(layoutParams);
                return true;
            }
        });
    }

    /**
     * The four show methods make exactly one of the content, hint, suggestion and empty panels
     * visible, and hideAllLayoutView shows none. Each then stops any refresh animation and clears
     * the overlay.
     */
    private void showViewPager() {
        layoutContent.setVisibility(View.VISIBLE);
        layoutConfigSearch.setVisibility(View.GONE);
        listEdit.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        restSmartRefresh();
        uiProgress.loadingSuccess();
    }

    private void showLayoutConfigSearch() {
        layoutContent.setVisibility(View.INVISIBLE);
        layoutConfigSearch.setVisibility(View.VISIBLE);
        listEdit.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        restSmartRefresh();
        uiProgress.loadingSuccess();
    }

    private void showListEdit() {
        layoutContent.setVisibility(View.INVISIBLE);
        layoutConfigSearch.setVisibility(View.GONE);
        listEdit.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        restSmartRefresh();
        uiProgress.loadingSuccess();
    }

    private void showLayoutEmpty() {
        layoutContent.setVisibility(View.INVISIBLE);
        layoutConfigSearch.setVisibility(View.GONE);
        listEdit.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
        // Fills the keyword into the template and colours its first occurrence: the span starts at
        // indexOf(keyword) and runs for keyword.length() characters.
        String keywordKey = getString(R.string.search_empty_tip, keyword);
        SpannableString spannableString = new SpannableString(keywordKey);
        spannableString
                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sdk_color_008)),
                        keywordKey.indexOf(keyword),
                        keywordKey.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEmptyTip.setText(spannableString);
        restSmartRefresh();
        uiProgress.loadingSuccess();
    }

    /**
     * Turns off pull-to-refresh and ends any running refresh animation; onSearchRequest turns
     * refresh back on only to play the header while a search runs.
     */
    private void restSmartRefresh() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.closeHeaderOrFooter();
    }

    private void hideAllLayoutView() {
        layoutContent.setVisibility(View.INVISIBLE);
        layoutConfigSearch.setVisibility(View.GONE);
        listEdit.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        restSmartRefresh();
        uiProgress.loadingSuccess();
    }

    private void updateListEdit() {
        listEditAdapter.refresh(editStringList);
        showListEdit();
    }

    /**
     * Asks the server for the search types of the current scene, identified by the scene token.
     * The result comes back through the RestCallback methods below under REST_ID_LOAD_TYPE. Does
     * nothing once the tab set is known.
     */
    private void loadSearchType() {
        if (isConfigRequestSuccess) {
            return;
        }
        ListSearchTypesBySceneCommand cmd = new ListSearchTypesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        ListSearchTypesBySceneRequest request = new ListSearchTypesBySceneRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_LOAD_TYPE);
        executeRequest(request.call());
    }

    @Override
    public void onEditTextChange(String keyword) {
        this.keyword = keyword;
        if (editStringList == null) {
            editStringList = new ArrayList<>();
        }
        editStringList.clear();
        if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
            if (!isConfigRequestSuccess) {
                loadSearchType();
            }
            showLayoutConfigSearch();
            return;
        }
        editStringList.add(keyword);
        updateListEdit();
    }

    @Override
    public void onSearchRequest() {
        // Ignores the call while the fragment is finishing or detached, before any tabs exist, or
        // with a blank keyword.
        if (isFinishing() || !isAdded() || CollectionUtils.isEmpty(fragments) || keyword == null || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        if (callback != null) {
            callback.hideKeyboard();
        }
        // All panels stay hidden until the first tab's callback picks one.
        hideAllLayoutView();
        // Every tab gets the new keyword and is marked for reload, but only tab 0 is refreshed
        // here, and the pager returns to it.
        for (BaseSearchV2TabFragment fragment : fragments) {
            fragment.setNeedRefreshRequest(true);
            fragment.setKeyword(keyword);
        }
        fragments.get(0).refresh();
        viewPager.setCurrentItem(0);
        smartRefreshLayout.setEnableRefresh(true);
        // Turns refresh back on just to show the header animation; restSmartRefresh in the first
        // tab's callback closes it again.
        smartRefreshLayout.autoRefresh(0, RefreshConstant.ANIM_DURATION_SHORT, 1.0f, false);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        if (id != REST_ID_LOAD_TYPE) {
            return false;
        }
        UserListSearchTypesBySceneRestResponse restResponse = (UserListSearchTypesBySceneRestResponse) response;
        ListSearchTypesBySceneReponse resonse = restResponse.getResponse();
        isConfigRequestSuccess = true;
        if (resonse != null && resonse.getSearchTypes() != null && resonse.getSearchTypes().size() > 0) {
            if (searchTypes == null) {
                searchTypes = new ArrayList<>();
            }
            searchTypes.clear();
            searchTypes.addAll(resonse.getSearchTypes());
            // Builds the list of type names for the hint: names are joined with 、, the trailing
            // separator is dropped and the last remaining one becomes 或. For names A, B and C, the
            // text A、B、C、 becomes A、B、C and then A、B或C. A single name has no separator, so
            // lastIndexOf gives -1 and nothing is replaced.
            StringBuilder sb = new StringBuilder();
            for (SearchTypeDTO searchTypesCommand : searchTypes) {
                if (searchTypesCommand != null && !Utils.isNullString(searchTypesCommand.getName())) {
                    sb.append(searchTypesCommand.getName());
                    sb.append("、");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            int index = sb.lastIndexOf("、");
            if (index > 0 && index < sb.length()) {
                sb.replace(index, index + 1, "或");
            }
            configViewPager();
            tvConfigSearch.setText(getString(R.string.search_config, sb));
        }
        // The overlay's empty state appears when searchTypes is still null or empty.
        if (searchTypes != null && searchTypes.size() > 0) {
            uiProgress.loadingSuccess();
        } else {
            uiProgress.loadingSuccessButEmpty();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        int id = request.getId();
        if (id != REST_ID_LOAD_TYPE) {
            return false;
        }
        isConfigRequestSuccess = false;
        uiProgress.apiError();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        int id = request.getId();
        if (id == REST_ID_LOAD_TYPE) {
            if (state == RestRequestBase.RestState.QUIT) {
                isConfigRequestSuccess = false;
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    uiProgress.networkNo();
                } else {
                    uiProgress.networkblocked();
                }
            }
        }
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged drop and re-add all pages. The hashCode-based
     * item id gives each fragment instance its own FragmentPagerAdapter tag, so a rebuilt list of
     * new instances is not matched to fragments cached under the old ids.
     */
    static class SearchFirstFragmentAdapter extends FragmentPagerAdapter {
        private List<BaseSearchV2TabFragment> fragments = new ArrayList<>();

        public SearchFirstFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so it shares the fragment's
         * own list.
         */
        public void setFragments(List<BaseSearchV2TabFragment> fragments) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return this.fragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Each row shows its string inside the search_keyword template; clicks go to the listener set
     * in initListEdit.
     */
    static class ListEditAdapter extends BaseRecyclerAdapter<String> {

        @Override
        protected SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener onMildItemClickListener) {
            return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_list_edit, parent, false), onMildItemClickListener);
        }

        @Override
        protected void onBindViewHolder(SmartViewHolder holder, String itemData, int position, int viewType) {
            holder.text(R.id.tv_text, holder.itemView.getContext().getString(R.string.search_keyword, itemData));
        }
    }
}
