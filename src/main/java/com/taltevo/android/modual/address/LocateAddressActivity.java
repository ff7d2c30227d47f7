/*
 * Lets the user view or pick a place on a Baidu map and hands the chosen Address back to whoever
 * listens on the default EventBus. Launch extras are parsed into mAddress. initLocate then either
 * reverse-geocodes the supplied coordinates or takes the device fix, and MapHelper reports back
 * through locateResult and the geo listener. In edit mode, map taps, POI taps, keyword-search rows
 * and the name dialog all change mAddress in place, and the info panel shows it. Search results
 * fill a paged list whose footer row asks for the next page when it is drawn. The confirm menu
 * item posts mAddress and finishes; read-only mode hides the search UI and drops the editing
 * listeners.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.sdk.map.GeoResultListener;
import com.taltevo.android.sdk.map.GeoResultMsg;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.sdk.map.PoiMsg;
import com.taltevo.android.sdk.map.PoiResultMsg;
import com.taltevo.android.sdk.map.PoiSearchResultListener;
import com.taltevo.android.sdk.map.ReverseGeoResultMsg;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements LocateResultListener because MapHelper.locateOnMap is passed this activity and
 * delivers each location fix to locateResult.
 */
public class LocateAddressActivity extends BaseFragmentActivity implements LocateResultListener {

    private static final String TAG = LocateAddressActivity.class.getSimpleName();

    /**
     * Extra keys that buildBundle writes and parseArgument reads; KEY_ONLY_READ is added only by
     * actionActivity.
     */
    private static final String KEY_CITY = "key_city";
    private static final String KEY_NAME = "key_name";
    private static final String KEY_LATITUDE = "key_latitude";
    private static final String KEY_LONGITUDE = "key_longitude";
    private static final String KEY_ONLY_READ = "key_only_read";

    private LinearLayout mLinearSearchContainer;
    private Toolbar mToolbar;
    private SearchView mSvSearchView;
    private EditText mEtSearchKeyword;
    private LinearLayout mLinearContainer;
    private FrameLayout mFrameSearchBar;

    private RelativeLayout mRelativeOnblur;
    private TextView mTvSearchStart;
    private FrameLayout mFrameContent;
    private Button mBtnRelocate;
    private MyMapView mMyMapView;
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private ListView mListView;
    private TextView mTvWithoutResult;
    private ImageView mIvBack;
    private LinearLayout mRelativeAddressInfo;
    private TextView mTvAddressInfoName;
    private TextView mTvAddressInfoDetail;
    private MenuItem mConfirm;

    private MapHelper mMapHelper;
    /**
     * Always this activity; parseArgument sets it before initViews uses it for the LoadingFooter
     * and the anonymous listeners use it as a Context.
     */
    private LocateAddressActivity mActivity;

    /**
     * Stays false when the intent has no extras; the two-argument actionActivity passes true.
     */
    private boolean mIsOnlyRead;
    /**
     * The single address being shown and edited; every callback mutates this instance, and confirm
     * posts the same object.
     */
    private Address mAddress;
    /**
     * Set true by initLocate only when caller coordinates are non-zero; while true, locateResult
     * and reverseGeoResult mark the supplied point instead of the device position, and the first
     * reverse-geocode result clears it.
     */
    private boolean mIsInitialized; // 当前位置标记是否完成初始化
    /**
     * Set by search() and cleared at the end of showPoiMsgList; the text watcher starts no new
     * search while it is true.
     */
    private boolean isSearching;
    /**
     * Last successful device fix from locateResult, used only for the map-center comparison that
     * enables the relocate button.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Results gathered across all fetched pages; the adapter shows one row per entry plus one
     * footer row.
     */
    private List<PoiMsg> mPoiMsgList = new ArrayList<>();
    /**
     * Next page to request: search() resets it to 1, and each non-empty page raises it by one.
     */
    private int mPageNum = 1;
    /**
     * Keyword of the search in flight; showPoiMsgList compares it with the current text to drop
     * stale results.
     */
    private String mCurrentSearchKeyword;
    private LoadingFooter mLoadingFooter;

    @Deprecated
    public static Bundle buildBundle(String city, String name) {
        return buildBundle(city, name, null, null);
    }

    /**
     * Writes no city, so parseArgument yields an empty city name, which search() later passes to
     * poiSearchInCity; null arguments are skipped so parseArgument's defaults apply.
     */
    public static Bundle buildBundle(String name, Double latitude, Double longitude) {
        Bundle bundle = new Bundle();
        if(name != null) {
            bundle.putString(KEY_NAME, name);
        }
        if(latitude != null) {
            bundle.putDouble(KEY_LATITUDE, latitude);
        }
        if(longitude != null) {
            bundle.putDouble(KEY_LONGITUDE, longitude);
        }
        return bundle;
    }

    public static Bundle buildBundle(String city, String name, Double latitude, Double longitude) {
        Bundle bundle = new Bundle();
        if(city != null) {
            bundle.putString(KEY_CITY, city);
        }
        if(name != null) {
            bundle.putString(KEY_NAME, name);
        }
        if(latitude != null) {
            bundle.putDouble(KEY_LATITUDE, latitude);
        }
        if(longitude != null) {
            bundle.putDouble(KEY_LONGITUDE, longitude);
        }
        return bundle;
    }

    /**
     * Does nothing if either argument is null; the read-only flag is written into the caller's own
     * bundle before it is copied into the intent.
     */
    public static void actionActivity(Activity activity, Bundle bundle, boolean isOnlyRead) {
        if(activity != null && bundle != null){
            Intent intent = new Intent(activity, LocateAddressActivity.class);
            bundle.putBoolean(KEY_ONLY_READ, isOnlyRead);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    public static void actionActivity(Activity activity, Bundle bundle) {
        // Callers that pass no flag get read-only mode.
        actionActivity(activity, bundle, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and initialize, because initViews and initListener branch
        // on mIsOnlyRead and use mActivity.
        parseArgument();
        // In read-only mode the map draws under a translucent status bar (API 19+); initViews
        // shifts the back icon down by the status bar height to match.
        if(mIsOnlyRead && Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_locate_address);
        initialize();
    }

    private void initialize() {
        // Views must exist before listeners attach, and initListener creates mMapHelper, which
        // initData's location request and all map callbacks need.
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        mActivity = this;
        Bundle argus = getIntent().getExtras();
        if(argus != null) {
            // City and name come from the extras, coordinates default to 0, and the third argument
            // starts empty; setAddress fills in the address text later, after reverse geocoding or
            // a fix.
            mAddress = new Address(
                    argus.getString(KEY_CITY, ""),
                    argus.getString(KEY_NAME, ""),
                    "",
                    argus.getDouble(KEY_LATITUDE, 0),
                    argus.getDouble(KEY_LONGITUDE, 0)
            );
            mIsOnlyRead = argus.getBoolean(KEY_ONLY_READ, false);
        } else {
            mAddress = new Address();
        }
    }

    private void initViews() {
        mLinearSearchContainer = (LinearLayout) findViewById(R.id.linear_search_container);
        mToolbar = (Toolbar) findViewById(R.id.tb_toolbar);
        mSvSearchView = (SearchView) findViewById(R.id.sv_searchview);
        mLinearContainer = (LinearLayout) findViewById(R.id.linear_container);

        mFrameSearchBar = (FrameLayout) findViewById(R.id.frame_search_bar);
        mRelativeOnblur = (RelativeLayout) findViewById(R.id.relative_onblur);
        mTvSearchStart = (TextView) findViewById(R.id.tv_search_start);
        mFrameContent = (FrameLayout) findViewById(R.id.frame_content);
        mMyMapView = (MyMapView) findViewById(R.id.my_map_view);
        // The map view, map controller and relocate button all come from the MyMapView composite,
        // not from the layout directly.
        mMapView = mMyMapView.getMapView();
        mBaiduMap = mMyMapView.getMap();
        mBtnRelocate = mMyMapView.getRelocateBtn();
        mListView = (ListView) findViewById(R.id.list_view);
        mTvWithoutResult = (TextView) findViewById(R.id.tv_without_result);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mRelativeAddressInfo = (LinearLayout) findViewById(R.id.relative_address_info);
        mTvAddressInfoName = (TextView) findViewById(R.id.tv_address_info_name);
        mTvAddressInfoDetail = (TextView) findViewById(R.id.tv_address_info_detail);
        mLoadingFooter = new LoadingFooter(mActivity);

        // Read-only: search bar hidden, back icon shown 8dp plus status bar height from the top so
        // it clears the translucent bar, and the name label's edit drawable removed.
        if(mIsOnlyRead) {
            mFrameSearchBar.setVisibility(View.GONE);
            mIvBack.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvBack.getLayoutParams();
            int padding = StaticUtils.dpToPixel(8);
            params.setMargins(padding, padding + DensityUtils.getStatusBarHeight(mActivity), 0, 0);
            mIvBack.setLayoutParams(params);
            mTvAddressInfoName.setCompoundDrawables(null, null, null, null);
        }

        initSupportActionBar();
    }

    private void initSupportActionBar() {
        // Read-only mode hides the whole search container and never installs the toolbar as the
        // action bar.
        if(mIsOnlyRead) {
            mLinearSearchContainer.setVisibility(View.GONE);
        } else {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Expands the SearchView at once so its text field can be styled, then drops focus so the
        // keyboard does not open at start.
        mSvSearchView.setIconified(false);
        mSvSearchView.setQueryHint(getString(R.string.search));
        mSvSearchView.clearFocus();

        // search_src_text is the AppCompat SearchView's inner EditText; taking it lets the
        // activity handle the IME search action and text changes itself.
        mEtSearchKeyword = (EditText) mSvSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16);
        mEtSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
    }

    private void initListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // While the result list is open, the navigation icon closes the list instead of
                // leaving the screen.
                if(mListView.getVisibility() == View.VISIBLE) {
                    hideListView();
                } else {
                    hideInputWindow();
                    finish();
                }
            }
        });

        // Built from the application context before any listener is set; the lifecycle overrides
        // null-check it because they can run before this point.
        mMapHelper = new MapHelper(TaltevoApp.getContext());
        mBtnRelocate.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View view) {
                // Requests a fresh device fix; the result arrives in locateResult.
                mMapHelper.locateOnMap(mMyMapView, mActivity); //定位
            }
        });
        mRelativeAddressInfo.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View view) {
                //移动到当前位置
                mMapHelper.addInfoWindowOnMap(mMyMapView, mAddress.getLatitude(), mAddress.getLongitude(), true);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()));
                mBaiduMap.animateMapStatus(mapStatusUpdate);
            }
        });

        mMapHelper.setGeoResultListener(new GeoResultListener() {
            @Override
            public void geoResult(GeoResultMsg geoResultMsg) {
            }

            @Override
            public void reverseGeoResult(ReverseGeoResultMsg reverseGeoResultMsg) {
                // Both branches hide the progress shown by initLocate.
                hideProgress();
                // First result for caller-supplied coordinates: name and coordinates are kept,
                // only the address text is taken, and then the point is marked and zoomed;
                // clearing the flag sends later results to the else branch.
                if(mIsInitialized) {
                    // 初始化时定位是根据指定地址, 必然有经纬度, 但不知道地址名称
                    String resultAddress = reverseGeoResultMsg == null ? "" : reverseGeoResultMsg.getAddress();
                    mAddress.setAddress(resultAddress);
                    // 标记定位点
                    markAddress(mAddress);
                    mIsInitialized = false; // 初始已完成
                } else {
                    // 更新信息
                    if (null != reverseGeoResultMsg) {
                        ReverseGeoResultMsg.AddressComponent addressComponent = reverseGeoResultMsg.getAddressComponent();
                        mAddress.setCityName(addressComponent.city);
                        if (TextUtils.isEmpty(mAddress.getName())) {
                            mAddress.setName(addressComponent.street);
                        }
                        mAddress.setAddress(reverseGeoResultMsg.getAddress());
                        mAddress.setLatitude(reverseGeoResultMsg.getLatitude());
                        mAddress.setLongitude(reverseGeoResultMsg.getLongitude());
                        showAddressInfo(mAddress);
                    }
                }
            }

            @Override
            public void emptyResult() {
                // An empty geocode or search result shows the no-result state through the same
                // path as an empty search.
                showPoiMsgList(null);
            }
        });

        // Search results, map taps, the search bar and name editing are wired only in edit mode;
        // read-only gets just the back icon.
        if(!mIsOnlyRead) {
            mMapHelper.setPoiSearchResultListener(new PoiSearchResultListener() {
                @Override
                public void poiSearchResult(PoiResultMsg poiResultMsg) {
                    showPoiMsgList(poiResultMsg);
                }
            });

            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                /**
                 * 地图单击事件回调函数
                 *
                 * @param point 点击的地理坐标
                 */
                @Override
                public void onMapClick(LatLng point) {
                    if (null != mMapHelper) {
                        // 添加点击地图标记
                        mMapHelper.addInfoWindowOnMap(mMyMapView, point.latitude, point.longitude, true);
                        // 根据坐标获取地址详细，更新显示
                        mAddress.setName("");
                        mMapHelper.reverseGeoCode(point.latitude, point.longitude);

                        // The marker no longer sits on the device position, so relocating becomes
                        // useful again.
                        mMyMapView.setRelocateEnable(true);

                    }
                }

                /**
                 * 地图内 Poi 单击事件回调函数
                 *
                 * @param mapPoi 点击的 poi 信息
                 */
                @Override
                public void onMapPoiClick(MapPoi mapPoi) {
                    if (null != mMapHelper && null != mapPoi) {
                        // 添加点击地图标记
                        LatLng position = mapPoi.getPosition();
                        mMapHelper.addInfoWindowOnMap(mMyMapView, position.latitude, position.longitude, true);
                        // 根据坐标获取地址详细，更新显示
                        mAddress.setName(mapPoi.getName());
                        mMapHelper.reverseGeoCode(position.latitude, position.longitude);
                        mMyMapView.setRelocateEnable(true);
                    }
                }
            });

            mRelativeOnblur.setOnClickListener(new MildClickListener() {

                @Override
                public void onMildClick(View view) {
                    // Tapping the collapsed search bar switches to search mode with the keyboard
                    // open.
                    showListView();
                }
            });
            mTvAddressInfoName.setOnClickListener(new MildClickListener() {

                @Override
                public void onMildClick(View view) {
                    // The dialog is prefilled with the current name; confirm changes only the name
                    // in mAddress and on screen, and cancel changes nothing.
                    final String hint = getString(R.string.map_dialog_address_edit);
                    new ZlInputDialog(LocateAddressActivity.this)
                            .setTitle(hint)
                            .setHint(hint)
                            .setContent(mAddress.getName())
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.button_confirm, new ZlInputDialog.OnButtonClickListener() {

                                @Override
                                public void onClick(ZlInputDialog dialog, int which) {
                                    mAddress.setName(dialog.getContent());
                                    mTvAddressInfoName.setText(dialog.getContent());
                                }
                            }).show();
                }
            });
        } else {
            mIvBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始时的回调函数
             *
             * @param mapStatus 地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            /**
             * 地图状态改变时的回调函数
             *
             * @param mapStatus 地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            /**
             * 地图状态改变开始时的回调函数
             *
             * @param mapStatus 地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
            /**
             * 地图状态改变结束时的回调函数
             *
             * @param mapStatus 地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Compares the new map center with the last fix at four decimals. For example,
                // 31.23041 and 31.23039 both format as 31.2304, so the relocate button stays
                // disabled; 31.2305 against 31.2304 enables it.
                LatLng latLng = mapStatus.bound.getCenter();
                DecimalFormat format = new DecimalFormat("#.0000");
                String latitude = format.format(latLng.latitude);
                String longitude = format.format(latLng.longitude);

                String latitudeOld = format.format(mLatitude);
                String longitudeOld = format.format(mLongitude);

                if(!latitude.equals(latitudeOld) || !longitude.equals(longitudeOld)) {
                    mMyMapView.setRelocateEnable(true);
                } else {
                    mMyMapView.setRelocateEnable(false);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 底部加载项没有对应的地址
                if (position >= mPoiMsgList.size()) {
                    return;
                }
                // A picked result is copied field by field into mAddress with no reverse
                // geocoding, then the map is marked and panned there and the list closes.
                PoiMsg poiMsg = (PoiMsg) mAdapter.getItem(position);
                String cityName = poiMsg.getCity();
                String addressName = poiMsg.getName();
                String address = poiMsg.getAddress();
                double latitude = poiMsg.getLatitude();
                double longitude = poiMsg.getLongitude();
                mAddress.setCityName(cityName);
                mAddress.setName(addressName);
                mAddress.setAddress(address);
                mAddress.setLatitude(latitude);
                mAddress.setLongitude(longitude);
                showAddressInfo(mAddress);
                mMapHelper.addInfoWindowOnMap(mMyMapView, latitude, longitude, true);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                mBaiduMap.animateMapStatus(mapStatusUpdate);
                hideListView();
            }
        });

        mEtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // A blank trimmed keyword shows a hint toast and returns false, so the action
                // stays unhandled and no search starts; search() then reads the text again
                // untrimmed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    hideSoftInputFromWindow();
                    mCurrentSearchKeyword = mEtSearchKeyword.getText().toString().trim();
                    if(Utils.isNullString(mCurrentSearchKeyword)) {
                        ToastManager.showToastShort(LocateAddressActivity.this, R.string.search_hint);
                        return false;
                    }
                    mSvSearchView.clearFocus();
                    search();
                    handled = true;
                }
                return handled;
            }
        });

        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text never searches, so the setText("") in hideListView does not start a
                // query.
                if(editable.length() == 0) {
                    return;
                }
                // Edits made while a search is in flight are not lost: showPoiMsgList sees the
                // changed text and searches again.
                if(!isSearching) {
                    synchronized (this) {
                        search();
                    }
                }
            }
        });
    }

    private void search() {
        // Starts a fresh query: page 1, footer back to Idle and old rows cleared, then the first
        // page is searched within mAddress's city. Later pages come from the adapter footer, which
        // searches around mAddress's coordinates. Results arrive in showPoiMsgList.
        isSearching = true;
        mCurrentSearchKeyword = mEtSearchKeyword.getText().toString();
        mPageNum = 1;
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPoiMsgList.clear();
        mAdapter.notifyDataSetChanged();
        if(mAddress != null) {
            mMapHelper.poiSearchInCity(mAddress.getCityName(), mCurrentSearchKeyword, mPageNum);
        }
    }

    //处理返回的poi列表
    private synchronized void showPoiMsgList(PoiResultMsg poiResultMsg) {
        if(poiResultMsg != null) {
            mTvWithoutResult.setVisibility(View.GONE);
            if(mEtSearchKeyword.getText().toString().equals(mCurrentSearchKeyword)) {
                List<PoiMsg> poiMsgList = poiResultMsg.getPoiInfoList();
                mListView.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_white));
                if (poiMsgList != null && poiMsgList.size() > 0) {
                    mPageNum++;
                    mPoiMsgList.addAll(poiMsgList);
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    if (mPoiMsgList.size() <= 0) {
                        // With nothing gathered at all, the empty-page case reuses the null branch
                        // to show the no-result state.
                        showPoiMsgList(null);
                    }
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                search();
            }
        } else {
            // The no-result label appears only while the list is open; the list background
            // switches to the no-result color.
            if(mListView.getVisibility() == View.VISIBLE) {
                mTvWithoutResult.setVisibility(View.VISIBLE);
            }
            mPoiMsgList.clear();
            mAdapter.notifyDataSetChanged();
            mListView.setBackgroundColor(getResources().getColor(R.color.sdk_color_003));
        }
        isSearching = false;
    }

    /**
     * Used only for the initial supplied point: marker, pan, fixed zoom level 15, then the info
     * panel.
     */
    private void markAddress(Address address) {
        mMapHelper.addInfoWindowOnMap(mMyMapView, address.getLatitude(), address.getLongitude(), true);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        mMapHelper.setMapScale(mMyMapView, 15f);
        showAddressInfo(address);
    }

    private void showAddressInfo(Address address) {
        // The panel needs both a name and an address. If either is empty, the panel is hidden and
        // cleared. It is also not shown over an open result list; hideListView makes it visible
        // again.
        if(address != null && !TextUtils.isEmpty(address.getName()) && !TextUtils.isEmpty(address.getAddress())) {
            mTvAddressInfoName.setText(address.getName());
            mTvAddressInfoDetail.setText(address.getAddress());
            if(mListView.getVisibility() != View.VISIBLE) {
                mRelativeAddressInfo.setVisibility(View.VISIBLE);
            }
            // The edit icon beside the name marks it as tappable; in read-only mode it was removed
            // in initViews and is never added back.
            if(!mIsOnlyRead) {
                Drawable drawable = getResources().getDrawable(R.drawable.edit_orage);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
                mTvAddressInfoName.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            mRelativeAddressInfo.setVisibility(View.GONE);
            mTvAddressInfoName.setText("");
            mTvAddressInfoDetail.setText("");
        }
    }

    private void showListView() {
        // Enters search mode: the confirm item, search bar and info panel are hidden, the list
        // shows over the map on a half-transparent background, and the keyboard opens on the
        // field.
        mSvSearchView.onActionViewExpanded(); //展开searchview
        mSvSearchView.setVisibility(View.VISIBLE);
        // The menu may not be created yet, so the confirm item can still be null here.
        if(mConfirm != null)
            mConfirm.setVisible(false);
        mFrameSearchBar.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mListView.setBackgroundColor(getResources().getColor(R.color.bg_half_transparent));
        mRelativeAddressInfo.setVisibility(View.GONE);
        mEtSearchKeyword.requestFocus();
        showInputWindow();
    }

    private void hideListView() {
        // The adapter is told about the cleared list here, before the list view is hidden.
        mPoiMsgList.clear();
        mAdapter.notifyDataSetChanged();
        mRelativeAddressInfo.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mFrameSearchBar.setVisibility(View.VISIBLE);
        mSvSearchView.setVisibility(View.GONE);
        if(mConfirm != null)
            mConfirm.setVisible(true);
        mTvWithoutResult.setVisibility(View.GONE);
        // Clearing the text triggers afterTextChanged, which returns early on empty text and so
        // starts no search.
        mEtSearchKeyword.setText("");
        hideInputWindow();
    }

    private void initData() {
        // The adapter is attached before any location or search can produce rows.
        mLoadingFooter.setTheEndHint("已经到底了");
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        mListView.setAdapter(mAdapter);
        //判断网络连接状态
        if (!NetHelper.isNetworkConnected(mActivity)) {
            ToastManager.show(mActivity, "请检查您的网络是否正常");
            return;
        }
        //检测gps是否有开启
        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, "not now" still locates (the network or offline fix can work), while "go
        // to settings" opens location settings, or general settings if that fails, without
        // starting a location request.
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
            dialog.setTitle("定位服务未开启")
                    .setMessage("请在系统里设置")
                    .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            initLocate();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException anfe) {
                                intent.setAction(Settings.ACTION_SETTINGS);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }).create().show();
        } else {
            initLocate();
        }
    }
    /**
     * Both coordinates exactly 0 means none were supplied, so the device fix is used; any other
     * value makes the first fix reverse-geocode the supplied point instead. The progress is hidden
     * by locateResult or reverseGeoResult.
     */
    public void initLocate() {
        showProgress("正在定位");
        if(mAddress.getLatitude() == 0 && mAddress.getLongitude() == 0) {
            mIsInitialized = false;
        } else {
            mIsInitialized = true;
        }
        mMapHelper.locateOnMap(mMyMapView, mActivity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_locate_address, menu);
        // Kept so showListView and hideListView can toggle it; the item starts hidden if the menu
        // is built while the list is open.
        mConfirm = menu.findItem(R.id.menu_locate_address_ok);
        if(mListView.getVisibility() == View.VISIBLE)
            mConfirm.setVisible(false);
        else
            mConfirm.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_locate_address_ok) {
            // Posts the mutable mAddress instance itself, so subscribers get whatever state the
            // last callback left in it.
            EventBus.getDefault().post(mAddress);
            finish();
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * 隐藏键盘
     */
    private void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(LocateAddressActivity.this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSearchKeyword.getWindowToken(), 0);
    }

    private void showInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(LocateAddressActivity.this.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtSearchKeyword, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Rows are the gathered results plus one trailing footer; the count is 0 when there are no
     * results, so an empty list shows no footer.
     */
    private BaseAdapter mAdapter = new BaseAdapter() {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = null;

            if(convertView == null) {
                // Only result rows get a ViewHolder; the footer always uses the single
                // LoadingFooter view.
                if(getItemViewType(position) == 0) {
                    view = LayoutInflater.from(mActivity).inflate(R.layout.item_locate_address, null);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = mLoadingFooter.getView();
                }
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            if(getItemViewType(position) == 0) {
                holder.bindData(getItem(position), mCurrentSearchKeyword);
            } else {
                // Drawing the footer in Idle requests the next page near mAddress's coordinates.
                // Loading blocks repeat requests while a page is pending, and TheEnd stops paging.
                if(mLoadingFooter.getState().equals(LoadingFooter.State.Idle)) {
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    mMapHelper.poiSearch(mAddress.getLatitude(), mAddress.getLongitude(), mCurrentSearchKeyword, mPageNum);
                }
            }
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            // With 10 results the count is 11: positions 0 to 9 are result rows (type 0) and
            // position 10 is the footer (type 1).
            if(position >= getCount()-1) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            int size = mPoiMsgList.size();
            // One extra row for the loading footer whenever there is at least one result.
            return size > 0 ? size+1 : 0;
        }

        @Override
        public PoiMsg getItem(int position) {
            return mPoiMsgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setLoadingFooterState(LoadingFooter.State state) {
            mLoadingFooter.setState(state);
        }
    };

    /**
     * Caches the name and detail text views of a result row so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private View mRoot;
        private TextView mTvAddressName;
        private TextView mTvAddressDetail;

        public ViewHolder(View roo) {
            this.mRoot = roo;
            mTvAddressName = (TextView)mRoot.findViewById(R.id.tv_address_name);
            mTvAddressDetail = (TextView)mRoot.findViewById(R.id.tv_address_detail);
        }

        public void bindData(PoiMsg poiMsg, String searchKeyword) {
            String name = poiMsg.getName();
            // Wraps every literal, case-sensitive occurrence of the keyword in an orange font tag,
            // then renders the whole string as HTML.
            mTvAddressName.setText(Html.fromHtml(name.replace(searchKeyword, "<font color=\"#f58f3e\">" + searchKeyword + "</font>")));
            String address = poiMsg.getAddress();
            mTvAddressDetail.setText(Html.fromHtml(address.replace(searchKeyword, "<font color=\"#f58f3e\">" + searchKeyword + "</font>")));
        }
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        // Fix types GPS, network and offline count as success; any other type shows a toast and
        // returns before the last fix is stored.
        int type = locationMsg.getLocateType();
        hideProgress();
        if(type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation || type == BDLocation.TypeOffLineLocation) { //定位成功，显示添加当前位置的标记图像并定位
            // With supplied coordinates the device position is only a trigger: the supplied point
            // is reverse-geocoded, and reverseGeoResult marks it.
            if(mIsInitialized) {
                mMapHelper.reverseGeoCode(mAddress.getLatitude(), mAddress.getLongitude());
            } else if(locationMsg != null && !mIsOnlyRead) {
                mAddress.setCityName(locationMsg.getCity());
                mAddress.setName(locationMsg.getPoiName());
                mAddress.setAddress(locationMsg.getAddress());
                mAddress.setLatitude(locationMsg.getLatitude());
                mAddress.setLongitude(locationMsg.getLongitude());
                mBaiduMap.clear();
                mMapHelper.addInfoWindowOnMap(mMyMapView, mAddress.getLatitude(), mAddress.getLongitude(), true);
                showAddressInfo(mAddress);
            }
            // After a successful fix the map reflects the device position, so relocating is
            // disabled until the map moves.
            mMyMapView.setRelocateEnable(false);
        } else {
            ToastManager.show(mActivity, "暂时无法取得定位,请稍后重试");
            return;
        }
        // Stored on every successful fix, including the supplied-coordinates path, as the
        // reference point for the map-center comparison.
        mLatitude = locationMsg.getLatitude();
        mLongitude = locationMsg.getLongitude();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to MapHelper; the null check covers calls made before
        // initListener creates it.
        if (null != mMapHelper) {
            mMapHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mMapHelper) {
            mMapHelper.onPause();
        }
    }

    @Override
    protected void onStop() {
        if (null != mMapHelper) {
            // Pauses the map helper again on stop, in addition to onPause.
            mMapHelper.onPause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (null != mMapHelper) {
            // Releases the map helper before the activity is torn down.
            mMapHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open result list first; otherwise the activity finishes normally.
        if(mListView.getVisibility() == View.VISIBLE) {
            hideListView();
        } else {
            super.onBackPressed();
        }
    }
}
