/*
 * Shows a paged list of community-map search results for a keyword and lets the user search again
 * or open a result on the map. A search is sent through the ParkMapHandler field, whose callbacks
 * feed onRequestComplete, the loading footer and the UiProgress overlay. onRequestComplete turns
 * the organizations, buildings and shops in each response into SearchResultDTO rows through
 * handlingData and appends them to the list shared with the adapter. mPageAnchor carries paging
 * state: null asks for the first page, and the next anchor from each response drives load-more on
 * scroll.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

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
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.SearchResultCategoryAdapter;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingGeoDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsResponse;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SearchCategoryListActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {

    /**
     * Log tag; nothing in this class reads it.
     */
    private static final String TAG = SearchCategoryListActivity.class.getSimpleName();

    /**
     * Intent extra key shared by actionActivity, which writes the keyword, and parseArguments,
     * which reads it.
     */
    private static final String INTENT_KEYWORD = "key_word";

    private NavigatorSearchView searchView;
    private FrameLayout mLayoutContainer;
    private UiProgress mProgress;
    private ListView mListView;
    private String mKeyword;
    /**
     * Backing list handed to the adapter; it is changed in place, so every change must be followed
     * by notifyDataSetChanged.
     */
    private ArrayList<SearchResultDTO> mData = new ArrayList<>();
    private SearchResultCategoryAdapter mAdapter;
    /**
     * Request callbacks tie network state to the footer and the progress overlay.
     */
    private ParkMapHandler mParkMapHandler = new ParkMapHandler(this) {
        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            SearchCategoryListActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            mProgress.networkblocked(error);
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state){
                case RUNNING:
                    // Records the request that just started, so onRequestComplete can drop replies
                    // from any older request.
                    mCurrentRequest = request;
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    mProgress.networkNo();
                    break;
                case DONE:
                    // Keeps the TheEnd state set by onRequestComplete; otherwise the footer goes
                    // back to Idle so scrolling can load again.
                    if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    break;
            }
        }

        @Override
        public void call(Request request) {
            SearchCategoryListActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };
    /**
     * Paging cursor: null means the next search asks for the first page; after a reply it holds
     * the server's next anchor, and null there means no more pages.
     */
    private Long mPageAnchor;
    private RestRequestBase mCurrentRequest;
    private LoadingFooter mLoadingFooter;

    /**
     * True only between a touch-scroll and the next idle state; onScroll checks it so layout
     * changes alone never trigger load-more.
     */
    private boolean isUserOperation;

    /**
     * Applies one search reply to the list, replacing the rows for a first-page reply and
     * appending them for a later page.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the most recently started request may change the list.
        if (mCurrentRequest != null && request != mCurrentRequest) {
            return;
        }
        // The command's own anchor, not mPageAnchor, tells a first-page reply from a later one,
        // because mPageAnchor may already have moved on.
        SearchCommunityMapContentsCommand command = (SearchCommunityMapContentsCommand) request.getCommand();
        Long pageAnchor = command.getPageAnchor();
        if(pageAnchor == null) {
            // A first page replaces earlier results, so the list is cleared before the new rows
            // are appended.
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        SearchCommunityMapContentsRestResponse apiResponse = (SearchCommunityMapContentsRestResponse)response;
        SearchCommunityMapContentsResponse searchCommunityMapContentsResponse = apiResponse.getResponse();
        if(searchCommunityMapContentsResponse != null) {
            List<CommunityMapOrganizationDTO> organizations = searchCommunityMapContentsResponse.getOrganizations();
            List<CommunityMapBuildingDTO> buildings = searchCommunityMapContentsResponse.getBuildings();
            List<CommunityMapShopDTO> shops = searchCommunityMapContentsResponse.getShops();
            // Rows are appended in a fixed order of organizations, then buildings, then shops,
            // each group built by handlingData.
            if (CollectionUtils.isNotEmpty(organizations)) {
                List<SearchResultDTO> searchResultDTOS = handlingData(CommunityMapSearchContentType.ORGANIZATION.getCode(), organizations);
                mData.addAll(searchResultDTOS);
            }
            if (CollectionUtils.isNotEmpty(buildings)) {
                List<SearchResultDTO> searchResultDTOS = handlingData(CommunityMapSearchContentType.BUILDING.getCode(), buildings);
                mData.addAll(searchResultDTOS);
            }
            if (CollectionUtils.isNotEmpty(shops)) {
                List<SearchResultDTO> searchResultDTOS = handlingData(CommunityMapSearchContentType.SHOP.getCode(), shops);
                mData.addAll(searchResultDTOS);
            }
            mAdapter.notifyDataSetChanged();
            // Stores the next anchor for the next load-more; a null anchor marks the end and sets
            // the footer to TheEnd, which onScroll checks to stop loading.
            mPageAnchor = searchCommunityMapContentsResponse.getNextPageAnchor();
            if (mPageAnchor != null) {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }
            mProgress.loadingSuccess();
        }
        // The empty state is shown only for a first page with no rows; a later page that brings
        // nothing leaves the rows already shown.
        if (pageAnchor == null) {
            if(mAdapter.getCount() == 0) {
                mProgress.loadingSuccessButEmpty();
            }
        }
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled; other actions return false and get
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String keyWord = searchView.getInputText().toString().trim();
                // A blank or whitespace-only keyword shows a hint toast and starts no search.
                if(Utils.isNullString(keyWord)) {
                    ToastManager.showToastShort(SearchCategoryListActivity.this, R.string.search_hint);
                    return false;
                }
                // a new search starts again from the first page
                mKeyword = keyWord;
                // Resetting the anchor makes loadData show the full loading state and makes the
                // reply clear old rows.
                mPageAnchor = null;
                mAdapter.setKeyWord(keyWord);
                loadData(keyWord);
                return true;
            }
            return false;
        }
    };

    /**
     * Starts this screen with a keyword; context must be an Activity, because the cast for the
     * transition animation fails on any other Context.
     */
    public static void actionActivity(Context context, String keyWord) {
        Intent intent = new Intent(context, SearchCategoryListActivity.class);
        intent.putExtra(INTENT_KEYWORD, keyWord);
        context.startActivity(intent);

        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_category_list);

        // Order matters: the keyword must be parsed before initView fills the search bar and
        // adapter, and initView must create mProgress before loadData uses it.
        parseArguments();

        initView();

        loadData(mKeyword);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            // Back simply finishes this screen, unlike the search-bar button, which also closes
            // SearchActivity.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        //init search bar
        initSearchBar();

        mListView = (ListView) findViewById(R.id.lv_result);

        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter and is not selectable, so taps on it never reach
        // the item listener.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mAdapter = new SearchResultCategoryAdapter(this, mData);
        mAdapter.setKeyWord(mKeyword);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every content type opens the same map screen, passing the whole row as JSON;
                // unknown types do nothing.
                SearchResultDTO data = (SearchResultDTO) parent.getItemAtPosition(position);
                String json = GsonHelper.toJson(data);
                switch (CommunityMapSearchContentType.fromCode(data.contentType)) {
                    case ORGANIZATION:
                        CommunityMapActivity.actionActivity(SearchCategoryListActivity.this, json);
                        break;
                    case BUILDING:
                        CommunityMapActivity.actionActivity(SearchCategoryListActivity.this, json);
                        break;
                    case SHOP:
                        CommunityMapActivity.actionActivity(SearchCategoryListActivity.this, json);
                        break;
                    default:
                        break;
                }
            }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on the first touch of the list; returning false lets the list
                // still scroll and handle clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        initTipView();

    }

    private void initTipView() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mProgress = new UiProgress(this, this);
        // The overlay covers the list inside the container and switches between loading, empty,
        // error and content states.
        mProgress.attach(mLayoutContainer, mListView, 8);
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);
        searchView.setQueryHint("输入搜索内容");
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Puts the passed keyword in the box with the cursor at its end; a null or empty keyword
        // leaves the box empty.
        if(!Utils.isNullString(mKeyword)) {
            searchView.setInputText(mKeyword);
            searchView.setSelection(mKeyword.length());
        }
        searchView.setOnEditorActionListener(onEditorActionListener);
        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // This button closes this screen and also SearchActivity, if that screen's static
                // instance is set.
                if(SearchActivity.instance != null) {
                    SearchActivity.instance.finish();
                }
                finish();
            }
        });

        // The search view is installed only when the base activity provides an action bar.
        if(getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    /**
     * parse activity intent arguments
     */
    private void parseArguments() {
        // With no extras mKeyword stays null, and the first loadData then searches with a null
        // keyword.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            mKeyword = bundle.getString(INTENT_KEYWORD);
        }
    }

    /**
     * Starts a search for the given keyword at the current mPageAnchor.
     */
    private void loadData(String keyWord) {
        // Only a first-page load covers the list with the loading view; later pages show progress
        // only in the footer.
        if(mPageAnchor == null) {
            mProgress.loading();
        }
        if(TaltevoApp.getNetHelper().isConnected()) {
            // The same arguments are used by onScroll, with a fixed geo-type code and null for the
            // other filters.
            mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null, keyWord, null, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
        } else {
            mProgress.networkNo();
        }
    }

    /**
     * 规范化搜索数据结构
     * @param type Organization，Building，Shop
     * @param list 数据源
     * @return 搜索结果列表
     */
    private List<SearchResultDTO> handlingData(String type, List<?> list) {
        List<SearchResultDTO> searchResultDTOList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            SearchResultDTO dto;
            int sum = 0;
            for (int i = 0, size = list.size(); i < size; i++) {
                dto = new SearchResultDTO();
                switch (CommunityMapSearchContentType.fromCode(type)) {
                    case ORGANIZATION:
                        // Organization content lists its buildings separated by "、", each building
                        // name followed by its apartment names separated by "，"; for example,
                        // building A with apartments 101 and 102, then building B with none, gives
                        // "A101，102、B".
                        CommunityMapOrganizationDTO organizationDTO = (CommunityMapOrganizationDTO)list.get(i);
                        dto.contentType = CommunityMapSearchContentType.ORGANIZATION.getCode();
                        dto.category = "企业";
                        dto.id = organizationDTO.getId();
                        dto.subject = organizationDTO.getName();
                        dto.json = GsonHelper.toJson(organizationDTO);
                        if (CollectionUtils.isNotEmpty(organizationDTO.getBuildings())) {
                            StringBuilder sb = new StringBuilder();
                            List<CommunityMapBuildingDTO> buildingDTOList = organizationDTO.getBuildings();
                            for (int j = 0, jSize = buildingDTOList.size(); j < jSize; j++) {
                                CommunityMapBuildingDTO buildingDTO = buildingDTOList.get(j);
                                sb.append(buildingDTO.getName());
                                if (CollectionUtils.isNotEmpty(buildingDTO.getGeos())) {
                                    List<CommunityMapBuildingGeoDTO> buildingGeoDTOList = buildingDTO.getGeos();
                                    for (CommunityMapBuildingGeoDTO buildingGeoDTO : buildingGeoDTOList) {
                                        // Coordinates are overwritten for each geo, so the row
                                        // keeps the last geo of the last building that has any.
                                        dto.latitude = buildingGeoDTO.getLatitude();
                                        dto.longitude = buildingGeoDTO.getLongitude();
                                    }
                                }
                                if (CollectionUtils.isNotEmpty(buildingDTO.getApartments())) {
                                    List<ApartmentDTO> apartmentDTOList = buildingDTO.getApartments();
                                    for (int k = 0, kSize = apartmentDTOList.size(); k < kSize; k++) {
                                        ApartmentDTO apartmentDTO = apartmentDTOList.get(k);
                                        sb.append(apartmentDTO.getApartmentName());
                                        if (k != kSize - 1) {
                                            sb.append("，");
                                        }
                                    }
                                }
                                if (j != jSize - 1) {
                                    sb.append("、");
                                }
                            }
                            dto.content = sb.toString();
                        }
                        break;
                    case BUILDING:
                        CommunityMapBuildingDTO buildingDTO = (CommunityMapBuildingDTO)list.get(i);
                        dto.contentType = CommunityMapSearchContentType.BUILDING.getCode();
                        dto.category = "楼栋";
                        dto.id = buildingDTO.getId();
                        // The subject prefers the alias and falls back to the name when the alias
                        // is null or empty.
                        if (Utils.isNullString(buildingDTO.getAliasName())) {
                            dto.subject = buildingDTO.getName();
                        } else {
                            dto.subject = buildingDTO.getAliasName();
                        }
                        dto.content = buildingDTO.getAddress();
                        // Coordinates are copied only when present, so missing values keep the
                        // row's defaults.
                        if (buildingDTO.getCenterLatitude() != null) {
                            dto.latitude = buildingDTO.getCenterLatitude();
                        }
                        if (buildingDTO.getCenterLongitude() != null) {
                            dto.longitude = buildingDTO.getCenterLongitude();
                        }
                        dto.json = GsonHelper.toJson(buildingDTO);
                        break;
                    case SHOP:
                        CommunityMapShopDTO shopDTO = (CommunityMapShopDTO)list.get(i);
                        dto.contentType = CommunityMapSearchContentType.SHOP.getCode();
                        dto.category = "商户";
                        // Shop rows get no id; content uses the same building and apartment format
                        // as organizations.
                        dto.subject = shopDTO.getShopName();
                        if (CollectionUtils.isNotEmpty(shopDTO.getBuildings())) {
                            StringBuilder sb = new StringBuilder();
                            List<CommunityMapBuildingDTO> buildingDTOList = shopDTO.getBuildings();
                            for (int j = 0, jSize = buildingDTOList.size(); j < jSize; j++) {
                                CommunityMapBuildingDTO buildingDTO2 = buildingDTOList.get(j);
                                sb.append(buildingDTO2.getName());
                                // The last building with a non-null center latitude or longitude
                                // supplies the coordinates.
                                if (buildingDTO2.getCenterLatitude() != null) {
                                    dto.latitude = buildingDTO2.getCenterLatitude();
                                }
                                if (buildingDTO2.getCenterLongitude() != null) {
                                    dto.longitude = buildingDTO2.getCenterLongitude();
                                }
                                if (CollectionUtils.isNotEmpty(buildingDTO2.getApartments())) {
                                    List<ApartmentDTO> apartmentDTOList = buildingDTO2.getApartments();
                                    for (int k = 0, kSize = apartmentDTOList.size(); k < kSize; k++) {
                                        ApartmentDTO apartmentDTO = apartmentDTOList.get(k);
                                        sb.append(apartmentDTO.getApartmentName());
                                        if (k != kSize - 1) {
                                            sb.append("，");
                                        }
                                    }
                                }
                                if (j != jSize - 1) {
                                    sb.append("、");
                                }
                            }
                            dto.content = sb.toString();
                        }
                        dto.json = GsonHelper.toJson(shopDTO);
                        break;
                    default:
                        break;
                }
                // The first row of a group always shows the group header and never a footer; sum
                // counts rows seen since the last footer decision.
                if (i == 0) { //首次
                    sum ++;
                    dto.isShowHeader = true;
                    dto.isShowFooter = false;
                } else if (i > 0) {
                    Object previousModelObject = list.get(i - 1);
                    switch (CommunityMapSearchContentType.fromCode(type)) {
                        default:
                            String previousModelType = dto.contentType;
                            if (previousModelObject != null && !Utils.isNullString(previousModelType) && !Utils.isNullString(dto.contentType)  //前一条数据
                                    && !previousModelType.equalsIgnoreCase(dto.contentType)) {   //是否已经不同类型
                                dto.isShowHeader = true;
                            } else {
                                dto.isShowHeader = false;
                            }
                            // For a row that is not the last, sum either resets to zero or grows
                            // by one; on the last row the footer shows only when sum is already 2
                            // or more.
                            if (i + 1 < list.size()) {  //存在后一条
                                if (list.get(i + 1) != null && !Utils.isNullString(null) //已经不同类型
                                        && !((String) null).equalsIgnoreCase(dto.contentType)) {
                                    if (sum >= 2) {
                                        dto.isShowFooter = true;
                                    } else {
                                        dto.isShowFooter = false;
                                    }
                                    sum = 0;
                                } else {
                                    sum ++;
                                    dto.isShowFooter = false;
                                }
                            } else {
                                if (sum >= 2) {
                                    dto.isShowFooter = true;
                                } else {
                                    dto.isShowFooter = false;
                                }
                            }
                            break;
                    }
                }
                searchResultDTOList.add(dto);
            }
        }
        return searchResultDTOList;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            // A fling leaves the flag unchanged, so a touch-scroll that turns into a fling still
            // counts as user scrolling until the list settles.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(final AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (!isUserOperation) {
            return;
        }
        // No new request while one is loading or after the last page.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // 判断是否滚动到底部
        boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount() && mAdapter.getCount() > 0;
        if (loadMore) {
            // This calls the handler directly rather than loadData, so it skips the connectivity
            // check and the full-screen loading view.
            mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null, mKeyword, null, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
        }
    }

    @Override
    public void todoAfterError() {
        // Retries with the current keyword and anchor, so a failed later page is asked for again
        // rather than the first page.
        loadData(mKeyword);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // The same retry as after an error, keeping the current keyword and anchor.
        loadData(mKeyword);
    }

    @Override
    public void todoAfterEmpty() {

    }

}
