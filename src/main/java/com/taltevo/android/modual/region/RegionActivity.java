/*
 * Lets the user pick a region and returns its id and name to the calling activity. Once the views
 * exist, it requests the active regions and the full region list, and the RegionHandler routes
 * each response by request id. Active regions fill a three-per-row grid in the list header. The
 * full list gets a sectioned adapter with an index bar, and typed keywords drive a separate search
 * result list. Location results arrive asynchronously and are matched by city name against the
 * loaded lists, and any chosen region opens RegionSubActivity, whose result is combined with the
 * chosen region and passed back.
 */
package com.taltevo.android.modual.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.region.adapter.RegionItem;
import com.taltevo.android.modual.region.adapter.RegionListAdapter;
import com.taltevo.android.modual.region.adapter.RegionSectionListAdapter;
import com.taltevo.android.rest.region.ListActiveRegionRequest;
import com.taltevo.android.rest.region.ListRegionByKeywordRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionByKeywordCommand;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

public class RegionActivity extends BaseFragmentActivity implements LocateResultListener {
    private static final String TAG = RegionActivity.class.getName();
    /**
     * Request code for launching RegionSubActivity; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int REQUEST_CODE_SUB_REGION = 1;
    /**
     * Intent extra key under which request() stores the caller's request code; prepare reads it
     * back with a default of 0.
     */
    private static String REQUEST_CODE = "requestCode";
    /**
     * Result extra keys written by returnRegion for the caller to read.
     */
    public static final String KEY_REGION_ID = "region_id";
    public static final String KEY_REGION_NAME = "region_name";

    /**
     * Set by onRegionSelected just before the sub-region screen opens; returnRegion cancels the
     * result while this is still null.
     */
    public RegionDTO currentRegion;
    /**
     * Built only from a successful sub-region result; when present, returnRegion uses its id and
     * appends its name to currentRegion's name.
     */
    public RegionDTO subRegion;

    private View header;
    private PinnedSectionListView pinnedSectionListView;
    private IndexBarView indexBarView;
    private View previewTextview;
    private LinearLayout llCurrentLocate;
    private TextView tvCurrentLocate;
    private LinearLayout llHotCityList;
    private EditText etSearch;
    private ListView searchResultListView;
    private LinearLayout searchBlankLayout;
    private RegionSectionListAdapter sectionListAdapter;
    private RegionListAdapter searchResultAdapter;

    private RegionHandler regionHandler;

    private int requestCode;
    /**
     * Latest keyword sent for searching; handleSearchResult drops any response whose keyword
     * differs, so a slow reply for an older keyword cannot overwrite newer results.
     */
    private String searchKeyword = "";
    private MapHelper mMapHelper;
    private LocationMsg mLocationMsg;
    /**
     * Placeholder until fillLocate finds a region whose name equals the located city;
     * onRegionSelected acts on it only if it carries a non-null id.
     */
    private RegionDTO locatedRegion = new RegionDTO();
    private List<RegionDTO> searchResultList = new ArrayList<RegionDTO>();
    private List<RegionDTO> regionList = new ArrayList<RegionDTO>();
    private List<RegionDTO> hotRegionList = new ArrayList<RegionDTO>();
    private Handler handler;

    private MildClickListener onLocateClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // 点击定位，未定位成功时不响应
            onRegionSelected(locatedRegion);
        }
    };

    private AdapterView.OnItemClickListener onRegionItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 处理headerView的点击
            Object object = pinnedSectionListView.getItemAtPosition(position);
            // The header was added with addHeaderView(View), so ListView returns null data for its
            // position; this skips taps on the header row.
            if (null == object) {
                return;
            }

            // Non-header rows come from RegionSectionListAdapter and are RegionItem objects
            // wrapping the region.
            RegionDTO regionDTO = ((RegionItem) pinnedSectionListView.getItemAtPosition(position)).region;
            onRegionSelected(regionDTO);
        }
    };

    private AdapterView.OnItemClickListener onSearchResultItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            RegionDTO regionDTO = (RegionDTO) searchResultListView.getItemAtPosition(position);
            // Guards against a null entry in the result list before it is passed on.
            if (null == regionDTO) {
                return;
            }
            onRegionSelected(regionDTO);
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Fires only when the field was empty before this edit, hiding any stale result list
            // before the first character is typed.
            if (s.length() == 0) {
                searchResultListView.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit triggers search; a cleared field passes an empty string, which search
            // treats as "hide everything".
            String searchKey = "";
            if (null != s) {
                searchKey = s.toString();
            }

            search(searchKey);
        }
    };


    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {

        @Override
        public void onStateChange(boolean connected) {
            // Only a transition to connected re-runs location, and not while the activity is
            // finishing.
            if (connected) {
                // 网络变为连接状态后，重新定位
                if (!isFinishing()) {
                    restart();
                }
            }
        }
    };


    /**
     * The request code is passed both as an extra and as the startActivityForResult code, so the
     * caller gets it back in its onActivityResult.
     */
    public static void request(Activity activity, int requestCode) {

        Intent intent = new Intent(activity, RegionActivity.class);
        intent.putExtra(REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);

        // prepare must run first: initialize calls mMapHelper.locate, and later callbacks use
        // handler and regionHandler.
        prepare();
        initialize();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading starts here rather than in onCreate so that the header and list views from
        // initialize exist when responses fill them.
        regionHandler.loadActivecities();
        regionHandler.loadAllCities();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network listener is registered only while resumed and removed in onPause.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mMapHelper) {
            mMapHelper.onStop();
        }
    }

    private void prepare() {

        requestCode = getIntent().getIntExtra(REQUEST_CODE, 0);
        handler = new Handler();
        mMapHelper = new MapHelper(TaltevoApp.getContext());
        // Routes requests through the activity's executeRequest and its progress dialog, and
        // dispatches finished requests to the handlers below.
        regionHandler = new RegionHandler(this) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void progressShow() {
                showProgress("");
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Request id 1 is the full list, 6 the active list and 3 a keyword search; other
                // ids are ignored.
                switch (request.getId()) {
                    case 1:
                        handleRegionResult(request);
                        break;

                    case 6:
                        handleActiveRegionResult(request);
                        break;

                    case 3:
                        handleSearchResult(request);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int regionCode) {

            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

        };
    }

    private void initialize() {

        // 加载头部
        header = getLayoutInflater().inflate(R.layout.list_header_select_city, null);
        llCurrentLocate = (LinearLayout) header.findViewById(R.id.current_locate);
        llHotCityList = (LinearLayout) header.findViewById(R.id.ll_hot_city_list);
        // The visible located-city label is the item1 child of the current_locate row; it doubles
        // as the click target.
        tvCurrentLocate = (TextView) llCurrentLocate.findViewById(R.id.item1);

        // 设置首行为定位城市项
        tvCurrentLocate.setOnClickListener(onLocateClickListener);
        tvCurrentLocate.setText(R.string.locating);
        // 先取得定位信息
        mMapHelper.locate(this);

        // 加载视图
        pinnedSectionListView = (PinnedSectionListView) findViewById(R.id.list_city);
        // The header is added here, before the adapter is set in handleRegionResult, since older
        // ListView versions reject addHeaderView after setAdapter.
        pinnedSectionListView.addHeaderView(header);

        // 加载字母索引视图 set IndexBarView
        indexBarView = (IndexBarView) LayoutInflater.from(this).inflate(R.layout.layout_index_bar_view, pinnedSectionListView, false);
        pinnedSectionListView.setIndexBarView(indexBarView);

        // 加载字母预览视图 set preview
        previewTextview = LayoutInflater.from(this).inflate(R.layout.layout_sectionlistview_preview, pinnedSectionListView, false);
        pinnedSectionListView.setPreviewView(previewTextview);

        // 隐藏阴影
        pinnedSectionListView.setShadowVisible(false);

        etSearch = (EditText) findViewById(R.id.txt_search);
        etSearch.addTextChangedListener(searchTextWatcher);
        etSearch.setHint(R.string.search_hint_input_city);
        searchResultListView = (ListView) findViewById(R.id.list_search_result);
        searchResultAdapter = new RegionListAdapter(this, searchResultList);
        searchResultListView.setAdapter(searchResultAdapter);
        searchResultListView.setOnItemClickListener(onSearchResultItemClickListener);
        searchBlankLayout = (LinearLayout) findViewById(R.id.blank);
    }

    /**
     * 处理定位城市及列表
     */
    private synchronized void handleRegionResult(RestRequestBase request) {

        // Cleared even when the response is empty, so the adapter is then built over an empty
        // list.
        regionList.clear();
        List<RegionDTO> ls = ((ListRequest) request).getRegionDTOs();
        if (null != ls && ls.size() > 0) {
            regionList.addAll(ls);
            // 列表传输过来后, 重新查一下定位
            fillLocate(regionList);
        }

        // Notify ListView
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Set up the section list
                sectionListAdapter = new RegionSectionListAdapter(RegionActivity.this, regionList, pinnedSectionListView, indexBarView);
                pinnedSectionListView.setAdapter(sectionListAdapter);
                pinnedSectionListView.setOnItemClickListener(onRegionItemClickListener);
                // 允许过略
                pinnedSectionListView.setTextFilterEnabled(true);
            }
        });
    }

    /**
     * 处理热门城市(已开通城市)
     */
    private synchronized void handleActiveRegionResult(RestRequestBase request) {

        // Matching the active list also lets the located city be found among hot regions before
        // the full list arrives.
        hotRegionList.clear();
        List<RegionDTO> ls = ((ListActiveRegionRequest) request).getRegionDTOs();
        if (null != ls && ls.size() > 0) {
            hotRegionList.addAll(ls);
            // 列表传输过来后, 重新查一下定位
            fillLocate(hotRegionList);
        }

        if (null != hotRegionList && hotRegionList.size() != 0) {

            if (null != header) {
                View hotCityLayout = header.findViewById(R.id.layout_hotcity);
                hotCityLayout.setVisibility(View.VISIBLE);
            }

            // For example, 7 regions give rows at i = 0, 3 and 6; the last row fills only j = 0
            // (index 6) and skips indexes 7 and 8. Each inflated row must have at least three
            // TextView children.
            int size = hotRegionList.size();
            final int itemCount = 3;
            for (int i = 0; i < size; i += itemCount) {
                // 需要每行3个
                LinearLayout lineLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_item_hotcity_line, null);
                llHotCityList.addView(lineLayout);

                for (int j = 0; j < itemCount; j++) {
                    int index = i + j;
                    if (index < size) {
                        final RegionDTO ct = hotRegionList.get(index);
                        if (null != ct) {
                            // The j-th child of the row holds the j-th region of that row and is
                            // made visible only when a region fills it.
                            TextView tv = (TextView) lineLayout.getChildAt(j);
                            tv.setVisibility(View.VISIBLE);

                            tv.setText(ct.getName());
                            tv.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    // ct is final so each click listener keeps its own region.
                                    onRegionSelected(ct);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理搜索结果
     */
    private synchronized void handleSearchResult(RestRequestBase request) {

        ListRegionByKeywordCommand cmmd = (ListRegionByKeywordCommand) request.getCommand();
        // Compares the keyword carried in the request command with the current one; a mismatch
        // means the user typed further after this request was sent.
        if (!cmmd.getKeyword().equals(searchKeyword)) {
            return;
        }

        searchResultList.clear();
        List<RegionDTO> ls = ((ListRegionByKeywordRequest) request).getRegionDTOs();
        if (null != ls && ls.size() > 0) {
            searchResultList.addAll(ls);
            searchResultListView.setVisibility(View.VISIBLE);
            searchBlankLayout.setVisibility(View.GONE);
        } else {
            // 无结果时显示空白页
            searchResultListView.setVisibility(View.GONE);
            searchBlankLayout.setVisibility(View.VISIBLE);
        }
        // The adapter wraps searchResultList directly, so notifying after the in-place update is
        // enough to refresh.
        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * 执行搜索
     */
    private void search(String keyword) {

        // Empty input (as judged by Utils.isNullString) hides both the results and the blank page
        // and sends no request, so searchKeyword keeps its previous value.
        if (Utils.isNullString(keyword)) {
            searchResultListView.setVisibility(View.GONE);
            searchBlankLayout.setVisibility(View.GONE);
            return;
        }

        synchronized (searchKeyword) {
            searchKeyword = keyword;
        }
        regionHandler.search(searchKeyword);
    }

    /**
     * 重新定位
     */
    private void restart() {
        // Dropping the old location makes fillLocate show the not-matched text, instead of
        // matching a stale city, until the new result arrives.
        mLocationMsg = null;
        mMapHelper.locate(this);
        // The label goes back to the locating text until locateResult replaces it.
        tvCurrentLocate.setText(R.string.locating);
    }

    /**
     * 选择城市
     */
    private void onRegionSelected(RegionDTO region) {
        // Regions without an id are ignored, which also covers the placeholder locatedRegion when
        // no city matched.
        if (region != null && region.getId() != null) {
            currentRegion = region;
            RegionSubActivity.request(this, region.getId(), REQUEST_CODE_SUB_REGION);
        }
    }

    private void returnRegion() {
        ELog.e(TAG,"returnRegion");
        // Nothing was chosen, so the caller gets RESULT_CANCELED with no data.
        if (null == this.currentRegion) {
            ELog.e(TAG,"returnRegion, return");
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        String regionName;
        long regionId;
        if (subRegion != null) {
            // For example, region "A" with sub-region "B" returns name "AB" and the sub-region's
            // id; without a sub-region, the region's own name and id are returned.
            regionName = currentRegion.getName() + subRegion.getName();
            regionId = subRegion.getId();
        } else {
            regionName = currentRegion.getName();
            regionId = currentRegion.getId();
        }
        ELog.d(TAG, "regionName = " + regionName + ", regionId = " + regionId);
        Intent data = new Intent();
        data.putExtra(KEY_REGION_NAME, regionName);
        data.putExtra(KEY_REGION_ID, regionId);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void fillLocate(List<RegionDTO> regions) {
        // Needs both a located city and a list; otherwise the label shows the not-matched text.
        if (mLocationMsg != null && regions != null && mLocationMsg.getCity() != null) {
            // 标记定位城市位置
            for (RegionDTO region : regions) {
                if (region == null || region.getName() == null) {
                    continue;
                }
                // Exact name equality decides the match, and the first match in list order wins.
                if (region.getName().equals(mLocationMsg.getCity())) {
                    locatedRegion = region;
                    break;
                }
            }
        } else {
            tvCurrentLocate.setText(R.string.region_city_not_match);
        }
    }

    @Override
    public void locateResult(LocationMsg msg) {
        mLocationMsg = msg;
        // A message without a city counts as a failed location.
        if (null != mLocationMsg && null != mLocationMsg.getCity()) {
            fillLocate(regionList);
            tvCurrentLocate.setText(mLocationMsg.getCity());
        } else {
            tvCurrentLocate.setText(R.string.region_locate_fail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful sub-region result carrying data builds subRegion and returns the combined
        // choice. Any non-OK result returns the chosen region alone. An OK result without data
        // does nothing and leaves this screen open.
        if (REQUEST_CODE_SUB_REGION == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    subRegion = new RegionDTO();
                    // Reads the sub-region's name and id from the extras set by RegionSubActivity.
                    subRegion.setName(data.getExtras().getString("sub_region_name"));
                    subRegion.setId(data.getExtras().getLong("sub_region_id"));
                    returnRegion();
                }
            } else {
                returnRegion();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
