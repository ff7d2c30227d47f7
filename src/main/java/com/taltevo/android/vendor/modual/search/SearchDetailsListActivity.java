/*
 * Shows a paged list of search results for one keyword and content type, opened through
 * actionActivity with the keyword, type and type name passed as extras. onCreate reads the extras
 * and builds the search bar, list, footer and progress view. It then either requests the first
 * page or, when a type name is given, shows the empty state until the user searches. loadData's
 * callback merges content, app and shop results into mData, the list the adapter shares, and keeps
 * mPageAnchor as the next-page cursor. Scrolling to the bottom requests more, and a bus event
 * removes deleted forum topics.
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
import android.widget.AbsListView;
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
import com.taltevo.android.vendor.modual.search.adapter.SearchResultAdapter;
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
 * 更多页
 */
public class SearchDetailsListActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {

    /**
     * Extra keys written by actionActivity and read back by parseArguments; both sides must use
     * the same keys.
     */
    private static final String INTENT_KEYWORD = "key_word";
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_TYPE_NAME = "type_name";

    private NavigatorSearchView searchView;
    private UiProgress mUiProgress;
    private FrameLayout mLayoutContainer;
    private ListView mListView;
    private LoadFooter mLoadFooter;

    private String mType;
    private String mKeyword;
    private String mTypeName;

    /**
     * Paging cursor: 0 means the next response is a first page, so it clears mData and drives the
     * progress view; otherwise it holds the anchor the server returned for the following page.
     */
    private long mPageAnchor;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<SearchResultDto> mData;
    private SearchResultAdapter mAdapter;
    /**
     * True only while the user drags the list (set on touch scroll, cleared on idle); a fling
     * leaves the last value, so a fling started by a drag can still trigger paging.
     */
    private boolean isUserOperation;
    /**
     * Set when onScroll starts a page request and cleared in every callback, so a burst of scroll
     * events sends only one request at a time.
     */
    private boolean mIsLoadingMore;


    /**
     * The context is cast to Activity to apply the open transition, so this must be called with an
     * Activity context.
     */
    public static void actionActivity(Context context, String keyword, String type,String typeName) {
        Intent intent = new Intent(context, SearchDetailsListActivity.class);
        intent.putExtra(INTENT_KEYWORD, keyword);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_TYPE_NAME, typeName);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details_list);
        // Extras must be read before initView, because the search bar hint and text and the
        // adapter keyword come from them.
        parseArguments();
        initView();
        // With no type name the first page is loaded at once; with one, nothing is requested and
        // the empty view shows with the footer hidden until a search is submitted.
        if(Utils.isNullString(mTypeName)) {
            loadFirstPageData(mKeyword, mType);
        }else {
            mUiProgress.loadingSuccessButEmpty();
            mLoadFooter.getView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes only this screen and consumes the key, so the default handling never runs.
        if (android.view.KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;//不再触发后续事件
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        initSearchBar();

        mListView = (ListView) findViewById(R.id.lv_result);
        mLoadFooter = new LoadFooter(this);
        // The footer is added before setAdapter and as not selectable, so list positions map
        // straight onto mData indices in the item click handler below.
        mListView.addFooterView(mLoadFooter.getView(), null, false);

        mData = new ArrayList<>();
        // The adapter holds mData itself; every later change to the results goes through this
        // list.
        mAdapter = new SearchResultAdapter(this, mData);
        mAdapter.setKeyWord(mKeyword);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchUtils.gotoDetail(SearchDetailsListActivity.this, mData.get(position));
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 触摸列表时隐藏键盘
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning false leaves the touch to the list, so scrolling and item clicks still
                // work after the keyboard is hidden.
                return false;
            }
        });

        initTipView();
    }

    private void initTipView() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);

        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(mLayoutContainer, mListView);
        // Starts in the loaded state; loadFirstPageData switches it to loading whenever a request
        // is made.
        mUiProgress.loadingSuccess();
    }


    /**
     * 初始化搜索控件
     */
    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);

        // A type name narrows the hint to the search string followed by that name; without one the
        // general hint is used.
        if(!Utils.isNullString(mTypeName)){
            searchView.setQueryHint(getString(R.string.search)+mTypeName);
        }else {
            searchView.setQueryHint(getString(R.string.search_hint));
        }
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Prefills the box with the launch keyword and puts the cursor after its last character.
        if (!Utils.isNullString(mKeyword)) {
            searchView.setInputText(mKeyword);
            searchView.setSelection(mKeyword.length());
        }
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // The IME action counts as handled only when search() accepted a non-empty
                    // keyword.
                    return search();
                }

                return false;
            }
        });

        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Closing also finishes the search screen held in SearchActivity.instance when it
                // is set, so both screens leave together.
                if(SearchActivity.instance!=null)
                    SearchActivity.instance.finish();
                finish();
            }
        });

        // The custom search view is installed only when the base activity provides an action bar.
        if (null != getBaseActionBar()) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }
    /**
     * Trims the typed text and rejects an empty result with a toast and false; otherwise it stores
     * the keyword, restarts paging from the first page and updates the adapter keyword. Retries
     * also come here, so they use whatever is in the box, not the launch keyword.
     */
    private boolean search(){
        String keyword = searchView.getInputText().toString().trim();
        if (Utils.isNullString(keyword)) {
            ToastManager.showToastShort(SearchDetailsListActivity.this, R.string.search_hint);
            return false;
        }
        mKeyword = keyword;
        loadFirstPageData(keyword,mType);
        mAdapter.setKeyWord(keyword);
        return true;
    }
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, type, keyword and type name all stay null, so onCreate loads the first
        // page with no keyword.
        if (bundle != null) {
            mType = bundle.getString(INTENT_TYPE);
            mKeyword = bundle.getString(INTENT_KEYWORD);
            mTypeName = bundle.getString(INTENT_TYPE_NAME);
        }
    }

    /**
     * 第一页
     */
    private void loadFirstPageData(String  content,String type) {
        mUiProgress.loading();
        // Resetting the anchor to 0 makes the response clear the old rows and update the progress
        // view; the footer goes back to Idle so onScroll may page again.
        mPageAnchor = 0;
        mLoadFooter.setState(LoadFooter.State.Idle);
        loadData(content,type);
    }

    /**
     * 第N页
     */
    private void loadData(String content, String type) {

        // Builds a request for 15 items in the current scene; the keyword is sent only when
        // non-empty and the anchor only after the first page.
        SearchContentsBySceneCommand cmd = new SearchContentsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        if (!Utils.isNullString(content)) {
            cmd.setKeyword(content);
        }
        cmd.setPageSize(15);
        cmd.setContentType(type);
        if (mPageAnchor != 0) {
            cmd.setPageAnchor(mPageAnchor);
        }
        SearchContentsBySceneRequest request = new SearchContentsBySceneRequest(this, cmd);
        request.setRestCallback(new RestCallback() {

            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Cleared before anything else, so even a response with a null request or response
                // lets onScroll load again.
                mIsLoadingMore = false;
                if (request == null || response == null) {
                    return false;
                }
                SearchContentsBySceneReponse result = ((UserSearchContentsBySceneRestResponse) response).getResponse();

                // Old rows are dropped only for a first page; later pages append.
                if (0 == mPageAnchor) {
                    mData.clear();
                }

                // Rows are appended grouped by source: content items with data type 0, then app
                // items with 2, then shops with 1, each copied field by field into a
                // SearchResultDto.
                List<ContentBriefDTO> contentDtos = result.getDtos();
                List<LaunchPadItemDTO> appDtos = result.getLaunchPadItemDtos();
                List<ShopDTO> shopDTOs = result.getShopDTOs();
                if (contentDtos != null && contentDtos.size() > 0) {
                    for (int i = 0; i < contentDtos.size(); i++) {
                        SearchResultDto dto = new SearchResultDto();
                        ContentBriefDTO contentBriefDTO = contentDtos.get(i);
                        dto.setDataType(0);
                        dto.setId(contentBriefDTO.getId());
                        dto.setSearchTypeId(contentBriefDTO.getSearchTypeId());
                        dto.setSearchTypeName(contentBriefDTO.getSearchTypeName());
                        dto.setContentType(contentBriefDTO.getContentType());
                        dto.setIconUrl(contentBriefDTO.getPostUrl());
                        dto.setSubject(contentBriefDTO.getSubject());
                        dto.setContent(contentBriefDTO.getContent());
                        dto.setFootnoteJson(contentBriefDTO.getFootnoteJson());
                        dto.setNewsToken(contentBriefDTO.getNewsToken());
                        dto.setForumId(contentBriefDTO.getForumId());
                        dto.setRouter(contentBriefDTO.getRouter());
                        mData.add(dto);
                    }

                }

                if (appDtos != null && appDtos.size() > 0) {
                    for (int i = 0; i < appDtos.size(); i++) {
                        SearchResultDto dto = new SearchResultDto();
                        LaunchPadItemDTO launchPadItemDTO = appDtos.get(i);
                        dto.setDataType(2);
                        dto.setId(launchPadItemDTO.getId());
                        dto.setSearchTypeId(launchPadItemDTO.getSearchTypeId());
                        dto.setSearchTypeName(launchPadItemDTO.getSearchTypeName());
                        dto.setContentType(launchPadItemDTO.getContentType());
                        dto.setIconUrl(launchPadItemDTO.getIconUrl());
                        dto.setSubject(launchPadItemDTO.getItemLabel());
                        dto.setRouter(launchPadItemDTO.getRouter());
                        mData.add(dto);
                    }
                }

                // Shop rows take logo, name and shop URL; no id is copied for them.
                if (shopDTOs != null && shopDTOs.size() > 0) {
                    for (int i = 0; i < shopDTOs.size(); i++) {
                        SearchResultDto dto = new SearchResultDto();
                        ShopDTO shopDTO = shopDTOs.get(i);
                        dto.setDataType(1);
                        dto.setSearchTypeId(shopDTO.getSearchTypeId());
                        dto.setSearchTypeName(shopDTO.getSearchTypeName());
                        dto.setContentType(shopDTO.getContentType());
                        dto.setIconUrl(shopDTO.getShopLogo());
                        dto.setSubject(shopDTO.getShopName());
                        dto.setShopUrl(shopDTO.getAppUserShopUrl());
                        dto.setRouter(shopDTO.getRouter());
                        mData.add(dto);
                    }
                }

                mAdapter.notifyDataSetChanged();

                // Only the first page chooses between list and empty view; a first page with all
                // three lists empty shows the empty state and hides the footer.
                if (0 == mPageAnchor) {
                    if (mData.size() > 0) {
                        mUiProgress.loadingSuccess();
                        mLoadFooter.getView().setVisibility(View.VISIBLE);//首次加载时显示footer
                    } else {
                        mUiProgress.loadingSuccessButEmpty();
                        mLoadFooter.getView().setVisibility(View.INVISIBLE);
                    }
                }

                // A non-null next anchor becomes the cursor for the following request; a null one
                // leaves mPageAnchor unchanged and, if rows are shown, sets the footer to LoadAll,
                // which stops onScroll from requesting more.
                if (result.getNextPageAnchor() != null) {
                    mPageAnchor = result.getNextPageAnchor() != null ? result.getNextPageAnchor() : 0;
                } else {
                    // 到底了
                    if (mData.size() > 0) {
                        mLoadFooter.setState(LoadFooter.State.LoadAll);
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                mIsLoadingMore = false;
                // Errors on later pages keep the loaded rows; only a first-page error swaps in the
                // error view.
                if (0 == mPageAnchor) {
                    mUiProgress.apiError();
                    mLoadFooter.getView().setVisibility(View.VISIBLE);//错误时显示
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                switch (restState) {
                    case QUIT:
                        mIsLoadingMore = false;
                        // On quit the network-blocked view is shown only when offline with nothing
                        // loaded; otherwise the rows already loaded stay visible, and with none the
                        // error view stays.
                        if (!TaltevoApp.getNetHelper().isConnected() && mData.size() == 0) {
                            mUiProgress.networkblocked();
                        } else if (mData.size() > 0) {
                            mUiProgress.loadingSuccess();
                        }
                        mLoadFooter.getView().setVisibility(View.VISIBLE);//退出时显示
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Only scrolls driven by the user count, so layout passes and programmatic scrolls do not
        // trigger paging.
        if (!isUserOperation) {
            return;
        }

        if (mIsLoadingMore || mLoadFooter.getState() == LoadFooter.State.Loading || mLoadFooter.getState() == LoadFooter.State.TheEnd || mLoadFooter.getState() == LoadFooter.State.LoadAll) {
            return;
        }

        // Loads more when the last visible row reaches the end and the list holds more than header
        // and footer views; e.g. 15 rows plus the footer give 16, and with first visible 10 and 6
        // visible, 10 + 6 >= 16 sends the next request.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
            if (mAdapter.getCount() > 0) {
                mIsLoadingMore = true;
                loadData(mKeyword, mType);
            }
        }
    }

    /**
     * Delivered on the main thread, so mData and the adapter are changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteForumTopicEvent event) {

        if (event == null || CollectionUtils.isEmpty(mData)) {
            return;
        }

        for (SearchResultDto dto : mData) {
            // Removes the first row whose forum id and id match the event; breaking right after
            // the removal keeps the for-each iterator from advancing over the changed list, which
            // would throw ConcurrentModificationException.
            if (dto.getForumId() == event.getForumId() && dto.getId() == event.getTopicId()) {
                mData.remove(dto);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }

        // When the removed row was the last one, the empty view replaces the list.
        if (CollectionUtils.isEmpty(mData)) {
            mUiProgress.loadingSuccessButEmpty();
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Retrying after an error or blocked network reruns search(), so an empty search box gives
        // a toast instead of a request.
        search();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        search();
    }


}
