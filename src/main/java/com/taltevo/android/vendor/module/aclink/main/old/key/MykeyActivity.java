/*
 * Shows a paged list of the user's door keys, either every key or only face-recognition keys,
 * depending on the type passed in the launching intent. onCreate reads the type, builds the list
 * and footer, and fires the first load. Swipe-to-refresh, scrolling to the bottom and the
 * UiProgress retry callbacks all call the loader for that same type. Both loaders share
 * mPageAnchor, dataList and the footer state. A null anchor marks the first page, so the list is
 * replaced when its response arrives, and the anchor the server returns decides whether the footer
 * shows the end or allows another page. Tapping a row opens a device list page with a rights
 * summary and a background picked by row position.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRequest;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRequest;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.AvailablekeyAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class MykeyActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiProgress.Callback {

    private static final String TAG = MykeyActivity.class.getSimpleName();

    /**
     * Intent extra key read by parseArguments; when the extra is absent the screen falls back to
     * TYPE_ALL.
     */
    private static final String EXTRA_TYPE = "type";

    public static final int TYPE_ALL = 0; //所有的钥匙
    public static final int TYPE_FACE = 1;//人脸模型

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView listView;
    private LoadingFooter loadingFooter;
    /**
     * True only between a touch drag and the next idle state. onScroll checks it, so scroll
     * callbacks fired while the list is laid out or filled do not start paging on their own.
     */
    private boolean isUserOperation;
    /**
     * The adapter is built over this same instance, and the loaders change it in place, so rows
     * appear only after notifyDataSetChanged is called.
     */
    private ArrayList<AesUserKeyDTO> dataList = new ArrayList<>();
    private AvailablekeyAdapter keyAdapter;
    private FrameLayout mTopLayout;

    private UiProgress mUiProgress;

    /**
     * Paging cursor. Null asks for the first page and tells the callback to clear old rows. After
     * each response it holds the server's next anchor, or null when there are no more pages.
     */
    private Long mPageAnchor = null;
    /**
     * Set once from the intent and then used everywhere to choose between loadAllData and
     * loadFaceData.
     */
    private int mCurType = TYPE_ALL;

    /**
     * Only TYPE_ALL selects the full key list; any other value, not just TYPE_FACE, takes the
     * face-key path.
     */
    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, MykeyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_mykey);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // Must run before the branch below; otherwise mCurType keeps its default and the full key
        // list is always loaded.
        parseArguments();
        // Views, the adapter, the footer and mUiProgress must exist before a load starts, because
        // the request callbacks use all of them.
        initView();
        if (mCurType == TYPE_ALL) {
            loadAllData();
        } else {
            loadFaceData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aclink_menu_mykey, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_record) {
            AuthorizerecordActivity.actionActivity(MykeyActivity.this);
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    private void parseArguments() {
        mCurType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_ALL);
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        listView = (ListView) findViewById(R.id.listView);
        loadingFooter = new LoadingFooter(this);
        // The footer is added as not selectable, but it still counts in getFooterViewsCount and in
        // totalItemCount, which onScroll compares against.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setOnScrollListener(this);

        keyAdapter = new AvailablekeyAdapter(this, dataList);
        listView.setAdapter(keyAdapter);

        // Refresh resets the anchor so the next response replaces the list, and resets the footer
        // from TheEnd to Idle so that paging can resume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPageAnchor = null;
            loadingFooter.setState(LoadingFooter.State.Idle);
            if (mCurType == TYPE_ALL) {
                loadAllData();
            } else {
                loadFaceData();
            }
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(mTopLayout, mSwipeRefreshLayout);
        // Shows the loading state over the content until the first response or error decides what
        // to show.
        mUiProgress.loading();



        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added and the footer is not selectable, so position indexes
                // dataList directly.
                AesUserKeyDTO dto = (AesUserKeyDTO)parent.getItemAtPosition(position);

                // The rights label always starts with scan and Bluetooth. A value of 1 appends
                // remote and face-open in that order, and null counts as no right. With both set,
                // the result is "扫码/蓝牙/远程/人脸开门".
                String extra = "扫码/蓝牙";
                if (dto.getRightRemote() != null && dto.getRightRemote() == 1){
                    extra = extra+"/远程";
                }
                if (dto.getRightFaceOpen() != null && dto.getRightFaceOpen() == 1){
                    extra = extra+"/人脸开门";
                }

                // Cycles through four gradient backgrounds by row. For example, position 6 gives 6
                // % 4 = 2, which is grey. Position is never negative, so the default branch only
                // repeats case 0.
                int position1 = position % 4;
                int id1;
                switch (position1) {
                    case 0:
                        id1 = R.drawable.aclink_shape_bg_gradient_dark;
                        break;
                    case 1:
                        id1 = R.drawable.aclink_shape_bg_gradient_brown;
                        break;
                    case 2:
                        id1 = R.drawable.aclink_shape_bg_gradient_grey;
                        break;
                    case 3:
                        id1 = R.drawable.aclink_shape_bg_gradient_blue;
                        break;
                    default:
                        id1 = R.drawable.aclink_shape_bg_gradient_dark;
                }

                ShowDeviceListActivity.actionActivity(MykeyActivity.this, dto.getDoorName(), extra, (byte)0, 0, dto.getDoorId(), id1);
            }
        });
    }


    /**
     * c is an index into dataList. Out-of-range indexes and null entries are ignored.
     */
    public void authorize(int c) {

        if (dataList != null && c >= 0 && c < dataList.size()){
            AesUserKeyDTO dto = dataList.get(c);

            if (dto == null){
                return;
            }

            int id;
            // Uses the same four-step cycle as the row click, so a row and its authorization page
            // share a background. For example, c = 5 gives 1, which is brown.
            switch (c % 4) {
                case 0:
                    id = R.drawable.aclink_shape_bg_gradient_dark;
                    break;
                case 1:
                    id = R.drawable.aclink_shape_bg_gradient_brown;
                    break;
                case 2:
                    id = R.drawable.aclink_shape_bg_gradient_grey;
                    break;
                case 3:
                    id = R.drawable.aclink_shape_bg_gradient_blue;
                    break;
                default:
                    id = R.drawable.aclink_shape_bg_gradient_dark;
            }
            // The hardware id is passed as the mac argument. A null door id becomes 0 and a null
            // name becomes a single space.
            handleAuthorize(MykeyActivity.this, dto.getHardwareId(), dto.getDoorId() == null ? 0:dto.getDoorId()
                    , dto.getDoorName() == null ? " ":dto.getDoorName(), id);
        }

    }


    /**
     * 获取所有钥匙
     */
    public void loadAllData() {
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        // Captured when the request is sent, because the callback overwrites mPageAnchor before a
        // later page could check it.
        final boolean isFirstPage = mPageAnchor == null;
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(100);
        ListAdminAesUserKeyRequest request = new ListAdminAesUserKeyRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (isFirstPage) {
                    // Old rows are cleared only when the first-page response arrives, so the
                    // previous list stays visible during a refresh. The notify also runs when the
                    // response turns out to be null.
                    dataList.clear();
                }
                keyAdapter.notifyDataSetChanged();
                if (request == null || response == null) {
                    return false;
                }

                ListAdminAesUserKeyRestResponse listUserKeyRestResponse = (ListAdminAesUserKeyRestResponse)response;
                if (listUserKeyRestResponse != null && listUserKeyRestResponse.getResponse() != null) {
                    if (listUserKeyRestResponse.getResponse().getTopKeys() != null) {
                        // Top keys go ahead of the regular keys on every page that carries them.
                        dataList.addAll(listUserKeyRestResponse.getResponse().getTopKeys());
                    }
                    if (listUserKeyRestResponse.getResponse().getAesUserKeys() != null) {
                        dataList.addAll(listUserKeyRestResponse.getResponse().getAesUserKeys());
                    }
                    keyAdapter.notifyDataSetChanged();
                }
                // A response without a payload leaves the anchor null, which ends paging and shows
                // TheEnd.
                mPageAnchor = listUserKeyRestResponse.getResponse() != null ? listUserKeyRestResponse.getResponse().getNextPageAnchor() : null;
                if (mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                // Chooses between the empty placeholder and the normal content, based on the
                // adapter count after merging.
                if (keyAdapter.getCount() == 0){
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder));
                }else {
                    mUiProgress.loadingSuccess();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // The error view appears only when nothing is shown yet. Otherwise the rows stay,
                // and the footer returns to Idle so that scrolling to the bottom retries the same
                // anchor.
                if (keyAdapter.getCount() == 0){
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // On QUIT the refresh spinner always stops. The no-network view shows only when
                // the device is offline and the list is empty; otherwise the content view is
                // restored.
                switch (state) {
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0){
                            mUiProgress.networkNo();
                        }else {
                            mUiProgress.loadingSuccess();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * 获取人脸模型列表
     */
    public void loadFaceData() {
        ListFacialRecognitionKeyByUserCommand cmd = new ListFacialRecognitionKeyByUserCommand();
        // Same paging flow as loadAllData, but it reads only the aesUserKeys list; there are no
        // top keys here.
        final boolean isFirstPage = mPageAnchor == null;
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(100);
        ListFacialRecognitionKeyByUserRequest request = new ListFacialRecognitionKeyByUserRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (isFirstPage) {
                    dataList.clear();
                }
                keyAdapter.notifyDataSetChanged();

                if (request == null || response == null) {
                    return false;
                }

                ListFacialRecognitionKeyByUserRestResponse listUserKeyRestResponse = (ListFacialRecognitionKeyByUserRestResponse)response;
                if (listUserKeyRestResponse != null && listUserKeyRestResponse.getResponse() != null) {
                    if (listUserKeyRestResponse.getResponse().getAesUserKeys() != null) {
                        dataList.addAll(listUserKeyRestResponse.getResponse().getAesUserKeys());
                        keyAdapter.notifyDataSetChanged();
                    }
                }

                mPageAnchor = listUserKeyRestResponse.getResponse() != null ? listUserKeyRestResponse.getResponse().getNextPageAnchor() : null;
                if (mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                if (keyAdapter.getCount() == 0){
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder));
                }else {
                    mUiProgress.loadingSuccess();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                if (keyAdapter.getCount() == 0){
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0){
                            mUiProgress.networkNo();
                        }else {
                            mUiProgress.loadingSuccess();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // Idle ends the user drag, so later layout-driven scroll callbacks are ignored
                // until the next touch.
                isUserOperation = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            // A fling leaves the flag as the preceding drag set it, so paging can still trigger
            // while the list is coasting.
            case OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (!isUserOperation) {
            return;
        }

        // Skips work while a page is in flight or after the last page has been reached.
        if (loadingFooter.getState() == LoadingFooter.State.Loading
                || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // This needs the last visible item to reach the end, and needs the list to hold more than
        // just the header and footer rows. For example, 100 keys plus the footer give 101 items,
        // and first 92 plus 9 visible reaches 101, so a page loads. With only the footer, the
        // total is 1, which equals 0 + 1, so nothing loads.
        boolean loadNextPage = firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0 && totalItemCount != listView.getHeaderViewsCount()
                + listView.getFooterViewsCount()
                && keyAdapter.getCount() > 0;

        if (loadNextPage) {
            // Marks the footer Loading before sending, so further scroll events return early until
            // the callback sets Idle or TheEnd.
            loadingFooter.setState(LoadingFooter.State.Loading);
            if (mCurType == TYPE_ALL) {
                loadAllData();
            } else {
                loadFaceData();
            }
        }
    }


    private void handleAuthorize(Context context, String mac, long doorId, String name, int backGroound){
        TempAuthorizeActivity.actionActivity(context, mac, doorId, name, backGroound);
    }

    /**
     * Retry from the error view does not reset the anchor, so it requests the page that failed;
     * after a first-page failure that is the first page again.
     */
    @Override
    public void todoAfterError() {
        if (mCurType == TYPE_ALL) {
            loadAllData();
        } else {
            loadFaceData();
        }
    }

    /**
     * Same retry as after an error, with the anchor kept as it is.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        if (mCurType == TYPE_ALL) {
            loadAllData();
        } else {
            loadFaceData();
        }
    }

    /**
     * The empty state offers no action, so nothing is reloaded from it.
     */
    @Override
    public void todoAfterEmpty() {

    }
}
