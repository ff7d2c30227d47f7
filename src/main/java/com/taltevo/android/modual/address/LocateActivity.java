/*
 * Lets the user pick a residential community from one of three sources: nearby results after a
 * location fix, a keyword search within a chosen region, or a stored history of recent picks. The
 * choice goes back to the caller as result extras. Incoming extras can fix the city, which also
 * locks city selection, and can enable an add-community button on empty results; with no nonzero
 * city id the region picker opens first. Nearby and search share one result list and one loading
 * footer. Each loader bumps its own page counter, the REST callbacks clear the list on page 1 and
 * append later pages, and the footer state gates further requests from scrolling, refresh and
 * typing. Picks from either list are written to a semicolon-separated history in SharedPreferences
 * before the result is set and the activity finishes.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.adapter.CommunitySimpleAdapter;
import com.taltevo.android.modual.address.adapter.SimpleListAdapter;
import com.taltevo.android.modual.address.fragment.AddCommunityFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.rest.address.ListNearbyCommunitiesRequest;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.address.ListNearbyCommunitiesRestResponse;
import com.taltevo.rest.address.ListNearbyCommunityCommand;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityDoc;
import com.taltevo.rest.community.CommunityType;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own refresh listener and REST callback, so results and state changes from
 * both request types come back to the methods below, told apart by request id.
 */
public class LocateActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, RestCallback {
    private static final String TAG = LocateActivity.class.getSimpleName();

    /**
     * These keys are read from the incoming extras and also written into the result bundle, so
     * callers use them in both directions.
     */
    public static final String KEY_CITY_NAME = "city-communityName";
    public static final String KEY_CITY_ID = "city-communityId";

    /**
     * When true, an empty result shows the add-community button in place of the text hint.
     */
    public static final String KEY_SUPPORT_COMMUNITY_ADD = "key_support_community_add";

    /**
     * The history string is stored under this key inside the preferences file named by
     * PREF_KEY_LOCATION.
     */
    private static final String PREF_KEY_COMMUNITY = "pref_key_community";
    private static final String PREF_KEY_LOCATION = "pref_key_location";

    public static final int REQUEST_CODE_SEARCH_RESULT = 20001;
    public static final int REQUEST_CODE_REGION = 20002;
    public static final int REQUEST_CODE_COMMUNITY_ADD = 20004;

    /**
     * These are set as request ids so onRestComplete knows which response type to cast to.
     */
    private static final int REST_COMMUNITY_NEARBY = 1;
    private static final int REST_SEARCH_COMMUNITY = 2;

    /**
     * The mode picks which loader loadData and onRefresh drive. Typing or a region change switches
     * to search; the location callback and resetNearby switch back to nearby.
     */
    private static final int MODE_NEARBY = 1;
    private static final int MODE_SEARCH = 2;
    private int mCurrentMode = MODE_NEARBY;



    private LinearLayout blankLayout;
    private TextView blankHint;
    private CommunitySimpleAdapter mAdapter;
    private ListView mListView;
    private LinearLayout mHistoryLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadingFooter mLoadingFooter;
    private EditText etSearch;
    private SimpleListAdapter mHistoryAdapter;
    private ListView mHistoryListView;

    private MapHelper mMapHelper;
    private TextView mCityView;
    private LocationMsg mLocationMsg;
    private String mRegionName;
    private long mRegionId;
    private HistoryItem mHistoryItem;

    /**
     * Cleared when the caller supplies a city, after which the city label in the menu ignores
     * taps.
     */
    private boolean isCitySelecteEnable = true;
    private boolean isSupportCommunityAdd = false;

    private Button btnAddCommunity;
    private ArrayList<HistoryItem> mHistoryItems;
    private List<CommunityDTO> mCommunityDTOs = new ArrayList<>();

    /**
     * Each mode has its own page counter, and each loader increments its counter before sending,
     * so the first request after a reset asks for page 1.
     */
    private long mPageLong = 0;
    private int mPageInt = 0;

    private String mKeyword;

    /**
     * The add button passes the current search text as a prefilled name, or an empty string.
     * Clearing history removes the stored string, empties the in-memory list and hides the history
     * block.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            String comunityName = "";
            if (v.getId() == R.id.btn_add_community) {
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    comunityName = etSearch.getText().toString();
                }
                AddCommunityFragment.request(LocateActivity.this, mRegionName, mRegionId, comunityName, REQUEST_CODE_COMMUNITY_ADD);
            } else if (v.getId() == R.id.clear_history) {
                getSharedPreferences(PREF_KEY_LOCATION, MODE_PRIVATE).edit().remove(PREF_KEY_COMMUNITY).apply();
                mHistoryItems.clear();
                mHistoryLayout.setVisibility(View.GONE);
            }
        }
    };
    private AdapterView.OnItemClickListener mHistoryItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions count only the entries that initHistory displayed.
            int shown = -1;
            for (HistoryItem item : mHistoryItems) {
                if (item == null || TextUtils.isEmpty(item.cityName)) {
                    continue;
                }
                if (++shown == position) {
                    selectCommunity(item);
                    return;
                }
            }
        }
    };

    /**
     * Starts this screen for a result. The extras keys above configure it, and a successful result
     * carries key_community_id, key_community_name and the two city keys.
     */
    public static void actionActivityForResult(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, LocateActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate);
        // parseArguments must run before initLocate, which branches on mRegionId. initView must
        // also run first, because the loaders touch the swipe layout and the footer.
        parseArguments();
        initView();
        initLocate();
        initListeners();
    }

    public void parseArguments() {
        Bundle bundle = getIntent().getExtras();

        // A missing bundle leaves add support off and city selection on.
        isSupportCommunityAdd = bundle != null && bundle.getBoolean(KEY_SUPPORT_COMMUNITY_ADD, false);

        // The city is fixed only when both the id and the name are present.
        if (bundle != null && bundle.containsKey(KEY_CITY_ID)&& bundle.containsKey(KEY_CITY_NAME)) {
            mRegionId = bundle.getLong(KEY_CITY_ID);
            mRegionName = bundle.getString(KEY_CITY_NAME);
            isCitySelecteEnable = false;
        }
    }

    private void initView() {

        blankLayout = (LinearLayout) findViewById(R.id.blank);
        blankHint = (TextView) findViewById(R.id.blank_hint);

        etSearch = (EditText)findViewById(R.id.txt_search);
        etSearch.addTextChangedListener(mTextWatcher);

        btnAddCommunity = (Button) findViewById(R.id.btn_add_community);
        mListView = (ListView)findViewById(R.id.list_search_result);
        mAdapter = new CommunitySimpleAdapter(this, mCommunityDTOs);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mCommunityItemClickListener);
        mListView.setOnScrollListener(mListScrollListener);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added as non-selectable, so it counts toward the list totals checked in
        // onScroll but cannot be clicked.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initHistory();
    }

    private void initHistory() {

        mHistoryLayout = (LinearLayout)findViewById(R.id.layout_history);

        loadHistory();

        ArrayList<String> stringArrayList = new ArrayList<>();

        // Null entries and entries without a city are skipped; the history click listener repeats
        // this filter to map a position back to its item.
        for (HistoryItem item:mHistoryItems) {
            if (item == null || TextUtils.isEmpty(item.cityName)) {
                continue;
            }
            stringArrayList.add(item.communityName + "(" + item.cityName +")");
        }

        mHistoryAdapter = new SimpleListAdapter(this, stringArrayList);
        mHistoryListView = (ListView)findViewById(R.id.list_history);
        mHistoryListView.setAdapter(mHistoryAdapter);
        mHistoryListView.setOnItemClickListener(mHistoryItemClickListener);

        // The history block is hidden when no entry survives the filter.
        if (stringArrayList.size() == 0) {
            mHistoryLayout.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        findViewById(R.id.btn_add_community).setOnClickListener(mMildClickListener);
        findViewById(R.id.clear_history).setOnClickListener(mMildClickListener);
    }

    private void loadHistory() {
        mHistoryItems = new ArrayList<>();
        SharedPreferences localCache = getSharedPreferences(PREF_KEY_LOCATION, MODE_PRIVATE);
        String cachedCommunities = localCache.getString(PREF_KEY_COMMUNITY, "");
        ELog.d(TAG, "loadHistory " + cachedCommunities);
        if (Utils.isNullString(cachedCommunities)) {
            return;
        }
        // Pieces that do not parse as four comma-separated fields are skipped; see HistoryItem(String).
        String[] cachedCommunityArray = cachedCommunities.split(";");
        for (String s : cachedCommunityArray) {
            try {
                this.mHistoryItems.add(new HistoryItem(s));
            } catch (RuntimeException e) {
                ELog.d(TAG, "loadHistory skipped " + s);
            }
        }
    }

    private void initLocate() {
        // 默认去定位
        mCurrentMode = MODE_NEARBY;
        mMapHelper = new MapHelper(TaltevoApp.getContext());
        
        // At this point a nonzero region id can come only from the caller's extras. It starts a
        // location fix whose callback switches to nearby mode and loads page 1.
        if (mRegionId != 0) {
            mMapHelper.locate(new LocateResultListener() {
                @Override
                public void locateResult(LocationMsg locationMsg) {
                    mCurrentMode = MODE_NEARBY;
                    mLocationMsg = locationMsg;
                    loadCommunitiesNearby();
                }
            });
            return;
        }
        // Without a city, the region picker opens; its answer arrives in onActivityResult under
        // REQUEST_CODE_REGION.
        selectCity();
    }

    private void selectCity() {
        RegionActivity.request(this, REQUEST_CODE_REGION);
    }

    private void selectCommunity(HistoryItem historyItem) {
        // The pick is stored in mHistoryItem, which resultCommunity reads, and history is
        // persisted before the activity finishes.
        this.mHistoryItem = historyItem;
        cacheHistoryCommunity(historyItem);
        resultCommunity();
    }

    private void cacheHistoryCommunity(HistoryItem item) {
        Long currentCommunityId = CommunityHelper.getCommunityId();
        // Nothing is written when there is no current community id, or when the pick equals the
        // current community.
        if (currentCommunityId == null || currentCommunityId == item.communityId) {
            return;
        }
        /*
        * name,id,city,cityId;name,id,city,cityId;name,id,city,cityId
         */
        SharedPreferences localCache = getSharedPreferences(PREF_KEY_LOCATION, MODE_PRIVATE);
        // The pick goes first, followed by up to four older entries, skipping both the current
        // community and the pick itself. Example: history A,B,C,D,E,F, pick X and current B give
        // X;A;C;D;E, as c counts 2 at A, then 3, 4 and 5 at E, where the loop breaks.
        StringBuffer buffer = new StringBuffer();
        buffer.append(item);
        buffer.append(";");
        int size = mHistoryItems.size();
        for (int i = 0, c = 1; i < size; i++) {
            final HistoryItem preItem = mHistoryItems.get(i);
            if (preItem.communityId == currentCommunityId || item.communityId == preItem.communityId) {
                continue;
            }
            buffer.append(preItem);
            buffer.append(";");

            c++;
            if (c >= 5) {
                break;
            }
        }

        // Every appended entry ends with ';', so this strips the final one.
        if(buffer.lastIndexOf(";") == buffer.length() - 1) {
            buffer.deleteCharAt(buffer.length() - 1);
        }

        ELog.d(TAG, "cacheHistoryCommunity " + buffer.toString());
        localCache.edit().putString(PREF_KEY_COMMUNITY, buffer.toString()).apply();
    }

    private void resultCommunity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("key_community_id", mHistoryItem.communityId);
        bundle.putLong("key_community_id", mHistoryItem.communityId);

        bundle.putString("key_community_name", mHistoryItem.communityName);
        bundle.putString(KEY_CITY_NAME, mHistoryItem.cityName);
        bundle.putLong(KEY_CITY_ID, mHistoryItem.cityId);
        intent.putExtras(bundle);
        // RESULT_OK with these extras is the only success path; the caller reads the keys set
        // above.
        setResult(RESULT_OK, intent);
        finish();
    }

    private AdapterView.OnItemClickListener mCommunityItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {

            // An empty result set ends the screen with RESULT_CANCELED.
            if (mAdapter.getCount() == 0) {
                // 现在给出的返回值，表示没有结果
                setResult(RESULT_CANCELED);
                finish();
                return;
            }

            // No header views are added, so list positions match adapter positions, and the
            // non-selectable footer does not reach this listener.
            CommunityDTO dto = (CommunityDTO) mListView.getItemAtPosition(position);
            HistoryItem historyItem = new HistoryItem(dto.getName(), dto.getId(), dto.getCityName(), dto.getCityId());
            selectCommunity(historyItem);
        }
    };

    private void updateUI() {
        if (mAdapter == null || isFinishing()) {
            return;
        }
        ELog.d(TAG, "updateUI, mAdapter = " + mAdapter.getCount());
        // With no rows, the blank layout replaces the list.
        if (mAdapter.getCount() == 0) {
            blankLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);

            // With add support on, the hint text stays as it was and the add button is shown
            // instead.
            if (isSupportCommunityAdd) {
                btnAddCommunity.setVisibility(View.VISIBLE);
            } else {
                btnAddCommunity.setVisibility(View.GONE);
                if (TextUtils.isEmpty(etSearch.getText())) {
                    blankHint.setText(R.string.empty_result);
                } else {
                    blankHint.setText(getString(R.string.search_blank_start) + etSearch.getText().toString() + getString(R.string.search_blank_end));
                }
            }
        } else {
            blankLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_locate, menu);
        // mCityView exists only once the menu is built; onActivityResult writes to it for
        // REQUEST_CODE_REGION.
        mCityView = (TextView) menu.findItem(R.id.meun_locate).getActionView().findViewById(R.id.tv_city);
        mCityView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!isCitySelecteEnable) {
                    return;
                }
                selectCity();
            }
        });
        if (TextUtils.isEmpty(mRegionName)) {
            mCityView.setText(R.string.city_of_mine);
        }else {
            mCityView.setText(mRegionName);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mMapHelper) {
            mMapHelper.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result without data, leaves the screen unchanged.
        if (resultCode != RESULT_OK
                || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_REGION: {
                // A new region resets paging and reruns the search for the current keyword within
                // it. With an empty keyword, search only refreshes the blank state.
                mRegionName = data.getExtras().getString("region_name");
                mRegionId = data.getExtras().getLong("region_id");

                if (TextUtils.isEmpty(mRegionName)) {
                    mCityView.setText(R.string.city_of_mine);
                } else {
                    mCityView.setText(mRegionName);
                }

                resetSearch();
                break;
            }
            case REQUEST_CODE_COMMUNITY_ADD: {
                Bundle bundle = data.getExtras();
                // A community added on the other screen is returned straight away and is not
                // written to history.
                mHistoryItem = new HistoryItem(bundle.getString("key_result_community_name"), bundle.getLong("key_result_community_id"),
                        bundle.getString("key_result_region_name"), bundle.getLong("key_result_region_id"));
                resultCommunity();
                break;
            }
            case REQUEST_CODE_SEARCH_RESULT:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadData() {
        // onScroll calls this for the next page in the current mode, without resetting the
        // counters.
        switch (mCurrentMode) {
            case MODE_NEARBY:
                loadCommunitiesNearby();
                break;
            case MODE_SEARCH:
                search();
                break;
        }
    }

    /**
     * Sends nothing until a location has arrived, or while the footer is not Idle. This footer
     * check keeps a scroll from firing a second request while one is in flight.
     */
    private void loadCommunitiesNearby() {
        if (null == mLocationMsg) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle) return;

        // Because the counter is incremented before sending, onRestComplete sees 1 for the first
        // page and clears the old rows.
        this.mPageLong++;

        ListNearbyCommunityCommand cmd = new ListNearbyCommunityCommand();
        cmd.setLongitude(mLocationMsg.getLongitude());
        cmd.setLatigtue(mLocationMsg.getLatitude());
        cmd.setPageOffset(mPageLong);
        cmd.setCommunityType(CommunityType.RESIDENTIAL.getCode());

        ListNearbyCommunitiesRequest request = new ListNearbyCommunitiesRequest(this, cmd);
        request.setId(REST_COMMUNITY_NEARBY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void search() {
        // An empty keyword sends nothing: the spinner stops, and updateUI shows the blank state or
        // the current list.
        if (Utils.isNullString(mKeyword)) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateUI();
            return;
        }

        if (mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            updateUI();
            return;
        }

        // Shows the current rows or the blank state while the request is in flight.
        updateUI();

        // Any search that actually sends a request hides the history block.
        mHistoryLayout.setVisibility(View.GONE);

        this.mPageInt++;

        SearchCommunityCommand cmd = new SearchCommunityCommand();
        cmd.setRegionId(mRegionId);
        cmd.setKeyword(mKeyword);
        cmd.setPageOffset(mPageInt);
        cmd.setCommunityType(CommunityType.RESIDENTIAL.getCode());

        SearchCommunitiesRequest request = new SearchCommunitiesRequest(this, cmd);
        request.setId(REST_SEARCH_COMMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void resetNearby() {
        // The footer goes back to Idle first; otherwise a TheEnd or Loading state left by the
        // previous query would block the loader's guard.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mCurrentMode = MODE_NEARBY;
        this.mPageLong = 0;
        loadCommunitiesNearby();
    }

    private void resetSearch() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mCurrentMode = MODE_SEARCH;
        this.mPageInt = 0;
        search();
    }

    @Override
    public void onRefresh() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        // The footer is already Idle here, and each reset sets it again before calling its loader.
        switch (mCurrentMode) {
            case MODE_NEARBY:
                resetNearby();
                break;
            case MODE_SEARCH:
                resetSearch();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The spinner stops before parsing, whichever request finished.
        mSwipeRefreshLayout.setRefreshing(false);

        final int REQID = request.getId();
        switch (REQID) {
            case REST_COMMUNITY_NEARBY: {
                ListNearbyCommunitiesRestResponse nearbyCommunitiesRestResponse = (ListNearbyCommunitiesRestResponse) response;
                List<CommunityDTO> resultList = nearbyCommunitiesRestResponse.getResponse();
                // Page 1 means a reset. Old rows are dropped only when the response arrives, so
                // they stay visible until then.
                if (mPageLong == 1) {
                    mCommunityDTOs.clear();
                }
                // A null or empty page sets TheEnd, and onScroll then stops asking for more until
                // a reset returns the footer to Idle.
                if (null != resultList && resultList.size() != 0) {
                    mCommunityDTOs.addAll(resultList);
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                updateUI();
                break;
            }
            case REST_SEARCH_COMMUNITY: {
                SearchCommunitiesRestResponse restResponse = (SearchCommunitiesRestResponse) response;
                List<CommunityDoc> resultList = restResponse.getResponse();
                if (mPageInt == 1) {
                    mCommunityDTOs.clear();
                }
                if (null != resultList && resultList.size() != 0) {
                    // Search returns CommunityDoc objects. They are converted to CommunityDTO
                    // carrying the four fields that the item click copies into a HistoryItem.
                    for (CommunityDoc doc : resultList) {
                        CommunityDTO dto = new CommunityDTO();
                        dto.setId(doc.getId());
                        dto.setName(doc.getName());
                        dto.setCityId(doc.getCityId());
                        dto.setCityName(doc.getCityName());
                        mCommunityDTOs.add(dto);
                    }
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                updateUI();
                break;
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restSate) {
        // Only RUNNING blocks further paging. DONE and QUIT both return the footer to Idle, but
        // keep the TheEnd set in onRestComplete.
        switch (restSate) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            case QUIT:
                if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only the spinner is stopped here.
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every text change, including clearing the field, switches to search mode and
            // restarts from page 1.
            mKeyword = null != s ? s.toString() : "";
            resetSearch();
        }
    };

    private AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {

        // Set by a touch scroll and cleared at idle. A fling does not change it, so a fling that
        // starts from a touch can still trigger paging.
        private boolean isUserOperation;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    isUserOperation = false;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    isUserOperation = true;
                    break;
            }
            // The first touch scroll hides the history block.
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                if (mHistoryLayout.isShown()) {
                    mHistoryLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!isUserOperation) {
                return;
            }
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                    || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
                return;
            }
            // Loads the next page when the last row is visible and the list holds more than its
            // header and footer views. Example: 20 rows plus the footer give a total of 21; with
            // firstVisibleItem 15 and visibleItemCount 6, 15 + 6 = 21 meets the total, so loadData
            // runs.
            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                    && mAdapter.getCount() > 0) {
                loadData();
            }
        }
    };

    /**
     * One history entry. toString produces the comma form that HistoryItem(String) parses, so the
     * round trip holds only for names and cities that contain neither ',' nor ';'.
     */
    private class HistoryItem {
        public HistoryItem(String name, long id, String region, long regionId) {
            communityName = name;
            communityId = id;
            cityName = region;
            cityId = regionId;
        }

        public HistoryItem(String content) {
            // Fewer than four fields throws ArrayIndexOutOfBoundsException, and a non-numeric id
            // throws NumberFormatException; loadHistory catches both as RuntimeException. Example:
            // "A,12,B,3" gives community id 12 and city id 3.
            String[] result = content.split(",");
            communityName = result[0];
            communityId = Long.valueOf(result[1]);
            cityName = result[2];
            cityId = Long.valueOf(result[3]);
        }

        String communityName;
        long communityId;
        String cityName;
        long cityId;

        @Override
        public String toString() {
            return new StringBuffer().append(communityName)
                    .append(",").append(communityId)
                    .append(",").append(cityName)
                    .append(",").append(cityId).toString();
        }
    }
}
