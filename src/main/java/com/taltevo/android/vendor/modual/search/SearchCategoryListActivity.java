/*
 * Shows search results for one keyword as a single list grouped by category. The keyword comes
 * from the launching intent and fills a search bar placed in the action bar. loadData sends a
 * scene-scoped search request and converts the response's content, launch-pad and shop lists into
 * SearchResultDto rows with header and footer flags. mData is cleared and refilled in place, and
 * the adapter is notified afterwards. UiProgress switches between results, empty, error and
 * offline views, and its retry callbacks rerun the search with the adapter's current keyword; a
 * main-thread event handler removes rows for deleted forum topics.
 */
package com.taltevo.android.vendor.modual.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.DeleteForumTopicEvent;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.search.adapter.SearchResultCategoryAdapter;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.rest.SearchContentsBySceneRequest;
import com.taltevo.android.vendor.modual.servicealliance.widget.LoadFooter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.business.ShopDTO;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.ui.user.ContentBriefDTO;
import com.taltevo.rest.ui.user.SearchContentsBySceneCommand;
import com.taltevo.rest.ui.user.SearchContentsBySceneReponse;
import com.taltevo.rest.ui.user.UserSearchContentsBySceneRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索分类列表页
 */

public class SearchCategoryListActivity extends BaseFragmentActivity implements UiProgress.Callback {

    /**
     * Extra key that actionActivity writes and parseArguments reads, so both sides must use this
     * same constant.
     */
    private static final String INTENT_KEYWORD = "key_word";

    private FrameLayout mLayoutContainer;
    private UiProgress mUiProgress;

    private NavigatorSearchView searchView;

    private String mKeyword;
    private ListView mListView;
    private SearchResultCategoryAdapter mAdapter;
    private LoadFooter mLoadFooter;
    /**
     * Rows behind the list: the item click handler indexes it by position, and loadData and
     * onEvent change it in place before calling notifyDataSetChanged.
     */
    private ArrayList<SearchResultDto> mData;


    /**
     * @param context 上下文
     */
    public static void actionActivity(Context context, String keyword) {
        Intent intent = new Intent(context, SearchCategoryListActivity.class);
        intent.putExtra(INTENT_KEYWORD, keyword);
        // The transition call below casts context to Activity, so a non-Activity Context throws
        // ClassCastException after startActivity has already run.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_category_list);
        // parseArguments must run before initView because initSearchBar and the adapter read
        // mKeyword; loadData then runs even when mKeyword is null, which sends a request with only
        // the scene token.
        parseArguments();
        initView();
        loadData(mKeyword);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and simply finishes this screen with no further handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        initSearchBar();

        mListView = (ListView) findViewById(R.id.lv_result);
        mLoadFooter = new LoadFooter(this);
        // The footer is added before setAdapter, which older Android versions require, and
        // isSelectable false keeps it from producing item clicks.
        mListView.addFooterView(mLoadFooter.getView(), null, false);
        mData = new ArrayList<>();
        mAdapter = new SearchResultCategoryAdapter(this, mData);
        // The adapter holds the active search term: it is replaced on each new search, and the
        // retry callbacks read it back.
        mAdapter.setKeyword(mKeyword);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so a data row's click position equals its index in
                // mData; null rows are ignored.
                SearchResultDto data = mData.get(position);
                if(data != null){
                    SearchUtils.gotoDetail(SearchCategoryListActivity.this, data);
                }
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard when a touch starts; returning false leaves scrolling and
                // item clicks to the list.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        initTipView();
    }

    private void initTipView(){
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(mLayoutContainer, mListView);
        // The list view is shown at once so the empty list is visible until the first request
        // reports back.
        mUiProgress.loadingSuccess();
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        searchView.setQueryHint("输入搜索内容");
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Prefills only a non-empty keyword and puts the cursor after its last character.
        if(!Utils.isNullString(mKeyword)){
            searchView.setInputText(mKeyword);
            searchView.setSelection(mKeyword.length());
        }
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = searchView.getInputText().toString().trim();
                    // Blank or whitespace-only input shows a toast and returns false, so no
                    // request is sent and the action is not consumed.
                    if(Utils.isNullString(keyword)) {
                        ToastManager.showToastShort(SearchCategoryListActivity.this, R.string.search_hint);
                        return false;
                    }

                    // The adapter keyword is updated before loading so that rendering and later
                    // retries use the new term.
                    mAdapter.setKeyword(keyword);
                    loadData(keyword);
                    return true;
                }
                return false;
            }
        });
        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The button also finishes the SearchActivity held in its static field, if one is
                // set, so both search screens close together.
                if(SearchActivity.instance != null) SearchActivity.instance.finish();
                SearchCategoryListActivity.this.finish();
            }
        });

        // The search bar is attached only when the base action bar exists; without it the bar is
        // built but never shown.
        if (getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            mKeyword = bundle.getString(INTENT_KEYWORD);
        }
    }

    /**
     * 搜索内容
     * @param keyword 搜索关键字
     */
    private void loadData(String keyword) {
        if (TaltevoApp.getNetHelper().isConnected()) {
            SearchContentsBySceneCommand cmd = new SearchContentsBySceneCommand();
            cmd.setSceneToken(SceneHelper.getToken());
            // A null or empty keyword is left out, so the command carries only the scene token.
            if(!Utils.isNullString(keyword)) cmd.setKeyword(keyword);
            SearchContentsBySceneRequest request = new SearchContentsBySceneRequest(this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    // Returning false when request or response is null leaves mData and the views
                    // untouched.
                    if(request != null && response != null){
                        SearchContentsBySceneReponse mResponse = ((UserSearchContentsBySceneRestResponse)response).getResponse();
                        // Clearing before the refill means a new search replaces the old rows, and
                        // a null payload leaves the list empty.
                        mData.clear();
                        if(mResponse != null){
                            List<ContentBriefDTO> mContentList = mResponse.getDtos();
                            List<LaunchPadItemDTO> mWebMenuList = mResponse.getLaunchPadItemDtos();
                            List<ShopDTO> mShopList = mResponse.getShopDTOs();
                            // Blocks are appended as contents (type 0), then launch-pad items
                            // (type 2), then shops (type 1); each block gets its header and footer
                            // flags computed separately in handlingData.
                            if(mContentList != null && mContentList.size() > 0){
                                List<SearchResultDto> list = handlingData(0, mContentList);
                                mData.addAll(list);
                            }
                            if(mWebMenuList != null && mWebMenuList.size() > 0){
                                List<SearchResultDto> list = handlingData(2, mWebMenuList);
                                mData.addAll(list);
                            }
                            if(mShopList != null && mShopList.size() > 0){
                                List<SearchResultDto> list = handlingData(1, mShopList);
                                mData.addAll(list);
                            }
                        }

                        mAdapter.notifyDataSetChanged();

                        if(mData.size() > 0){
                            mUiProgress.loadingSuccess();
                        } else {
                            mUiProgress.loadingSuccessButEmpty();
                        }

                        // LoadAll is set only when the server gives no next-page anchor and rows
                        // exist; in any other case the footer state is left as it was.
                        if(mResponse != null && mResponse.getNextPageAnchor() == null && mData.size() > 0) {
                            mLoadFooter.setState(LoadFooter.State.LoadAll);
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int error, String message) {
                    mUiProgress.apiError();
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                    switch (state){
                        case QUIT:
                            // QUIT arrives after completion or failure. The network-blocked view
                            // is kept only when offline and nothing is displayed; otherwise the
                            // results view is restored when rows exist.
                            if(!TaltevoApp.getNetHelper().isConnected() && mData.size() == 0) { //加载失败，没有网络
                                mUiProgress.networkblocked();
                            } else if(mData.size() > 0) {
                                mUiProgress.loadingSuccess();
                            }
                            // The footer is made visible on every QUIT, whatever the outcome.
                            mLoadFooter.getView().setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
            executeRequest(request.call());
        } else {
            mUiProgress.networkblocked();
        }

    }

    /**
     * Converts one response list into rows, casting each element by type (0 ContentBriefDTO, 1
     * ShopDTO, 2 LaunchPadItemDTO); any other type yields rows that carry only flags. Runs of
     * adjacent elements with the same contentType, compared case-insensitively, form categories:
     * the first row of a run gets a header. A footer is shown only when count has reached 2 at the
     * run's last row.
     */
    private List<SearchResultDto> handlingData(int type, List<?> list){
        ArrayList<SearchResultDto> searchResultList = new ArrayList<>();
        if(list != null && list.size() > 0){
            int count = 0; //block item数量统计
            for(int i=0; i< list.size(); i++){
                SearchResultDto itemDto = new SearchResultDto();
                if(type == 2) {
                    LaunchPadItemDTO dto = (LaunchPadItemDTO) list.get(i);
                    itemDto.setDataType(2);
                    itemDto.setId(dto.getId());
                    itemDto.setSearchTypeId(dto.getSearchTypeId());
                    itemDto.setSearchTypeName(dto.getSearchTypeName());
                    itemDto.setContentType(dto.getContentType());
                    itemDto.setIconUrl(dto.getIconUrl());
                    itemDto.setSubject(dto.getItemLabel());
                    itemDto.setRouter(dto.getRouter());
                } else if(type == 1) {
                    ShopDTO dto = (ShopDTO) list.get(i);
                    itemDto.setDataType(1);
                    itemDto.setSearchTypeId(dto.getSearchTypeId());
                    itemDto.setSearchTypeName(dto.getSearchTypeName());
                    itemDto.setContentType(dto.getContentType());
                    itemDto.setIconUrl(dto.getShopLogo());
                    itemDto.setSubject(dto.getShopName());
                    itemDto.setShopUrl(dto.getAppUserShopUrl());
                    itemDto.setRouter(dto.getRouter());
                } else if(type == 0) {
                    ContentBriefDTO dto = (ContentBriefDTO) list.get(i);
                    itemDto.setDataType(0);
                    itemDto.setId(dto.getId());
                    itemDto.setSearchTypeId(dto.getSearchTypeId());
                    itemDto.setSearchTypeName(dto.getSearchTypeName());
                    itemDto.setContentType(dto.getContentType());
                    itemDto.setIconUrl(dto.getPostUrl());
                    itemDto.setSubject(dto.getSubject());
                    itemDto.setContent(dto.getContent());
                    itemDto.setFootnoteJson(dto.getFootnoteJson());
                    itemDto.setNewsToken(dto.getNewsToken());
                    itemDto.setForumId(dto.getForumId());
                    itemDto.setRouter(dto.getRouter());
                }
                // Row 0 always opens a category with a header and never gets a footer; count
                // starts at 1 for it.
                if(i==0) {
                    count++;
                    itemDto.setShowHeader(true);
                    itemDto.setShowFooter(false);
                } else if(i > 0){
                    Object obj = list.get(i-1);
                    String contentType = null;
                    if (type == 2) {
                        contentType = ((LaunchPadItemDTO)obj).getContentType();
                    } else if (type == 1) {
                        contentType = ((ShopDTO)obj).getContentType();
                    } else if (type == 0) {
                        contentType = ((ContentBriefDTO)obj).getContentType();
                    }
                    // A header appears when the previous element's type differs from this one; a
                    // null previous type suppresses it.
                    if(obj == null || contentType == null || contentType.equalsIgnoreCase(itemDto.getContentType())) {
                        itemDto.setShowHeader(false);
                    } else {
                        itemDto.setShowHeader(true);
                    }

                    // Trace for types A, A, B, B, B: headers on rows 0 and 2; at row 1 count is
                    // still 1 when the type changes, so no footer, and count resets to 0; rows 2
                    // and 3 raise it to 2, so row 4 gets the footer.
                    if(i+1 < list.size()) {
                        Object nextObj = list.get(i+1);
                        String nextContentType = null;
                        if (type == 2) {
                            nextContentType = ((LaunchPadItemDTO)nextObj).getContentType();
                        } else if (type == 1) {
                            nextContentType = ((ShopDTO)nextObj).getContentType();
                        } else if (type == 0) {
                            nextContentType = ((ContentBriefDTO)nextObj).getContentType();
                        }
                        // A next element with the same or a null type extends the run, so count
                        // grows and the footer is deferred.
                        if(nextObj == null || nextContentType == null || nextContentType.equalsIgnoreCase(itemDto.getContentType())) {
                            count++;
                            itemDto.setShowFooter(false);
                        } else {
                            if (count < 2) { //分类item数量大于等于2才会显示分类footer
                                itemDto.setShowFooter(false);
                            } else {
                                itemDto.setShowFooter(true);
                            }
                            // Reset at each category boundary so the next run is counted from
                            // zero.
                            count = 0;
                        }
                    } else {
                        // The last element closes the final run, using whatever count has reached.
                        if (count < 2) { //分类item数量大于等于2才会显示分类footer
                            itemDto.setShowFooter(false);
                        } else {
                            itemDto.setShowFooter(true);
                        }
                    }

                }
                searchResultList.add(itemDto);
            }
        }
        return searchResultList;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteForumTopicEvent deleteForumTopicEvent) {
        // Runs on the main thread, like every other change to mData, so the adapter is never
        // notified from another thread.
        if (deleteForumTopicEvent == null || CollectionUtils.isEmpty(mData)) {
            return;
        }
        for (SearchResultDto data : mData) {
            if (data.getForumId() == deleteForumTopicEvent.getForumId() && data.getId() == deleteForumTopicEvent.getTopicId()) {
                // Only the first matching row is removed; the break right after the remove stops
                // the for-each, which would otherwise throw ConcurrentModificationException on its
                // next step.
                mData.remove(data);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
        // Removing the last row switches to the empty view; header and footer flags of the
        // remaining rows are not recomputed.
        if (CollectionUtils.isEmpty(mData)) {
            mUiProgress.loadingSuccessButEmpty();
        }
    }


    @Override
    public void todoAfterError() {
        // Retries with the adapter's keyword, which is the last submitted term or else the intent
        // keyword.
        loadData(mAdapter.getKeyword());
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData(mAdapter.getKeyword());
    }

    /**
     * Nothing is reloaded from the empty view.
     */
    @Override
    public void todoAfterEmpty() {

    }
}
