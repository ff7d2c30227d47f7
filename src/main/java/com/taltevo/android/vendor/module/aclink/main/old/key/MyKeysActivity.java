/*
 * Lists the user's door keys in a paged list with pull-to-refresh, in one of two modes chosen by
 * the "type" extra. One mode fetches all keys through the admin key query, and the other fetches
 * only face-recognition keys through a separate query. The activity is its own RestCallback, so
 * the completion, error and state change of every request arrive in the switch methods below,
 * keyed by request id. Each mode keeps its own page anchor, and a null anchor means the first
 * page. The scroll listener asks for the next page when the user drags to the end, and a photo
 * sync request runs once at creation.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultRequest;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultResponse;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultRestResponse;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRequest;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRequest;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.vendor.module.aclink.Constant;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.MyKeyAdapter;
import com.taltevo.android.vendor.module.aclink.main.setting.AclinkSettingActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MyKeysActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, RestCallback {

    /**
     * Values for the "type" extra. The code tests only for TYPE_ALL, so any other value behaves
     * like the face mode.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FACE = 1;

    private static final String EXTRA_TYPE = "type";

    private static final String TAG = MyKeysActivity.class.getSimpleName();

    private LoadingFooter loadingFooter;
    private MyKeyAdapter keyAdapter;
    private ListView listView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set true on a touch scroll and false when scrolling goes idle, so onScroll ignores scroll
     * callbacks caused by layout. A fling does not change it, so it stays true while the list
     * flings.
     */
    private boolean isUserOperation;
    private UiProgress mUiProgress;
    private int mCurType;
    private List<AesUserKeyDTO> dataList = new ArrayList<>();
    private FrameLayout mTopLayout;

    /**
     * Next-page anchors for the all-keys mode and the face mode. Each is null for the first page
     * and again once the server returns no next anchor, and a refresh resets both.
     */
    private Long mPageAnchor = null;
    private Long mNextPageAnchor = null;
    /**
     * Filled from the photo sync reply. It is 0 when the reply carries no status.
     */
    private byte mFaceStatus;
    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, MyKeysActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_accesscontrol_mykey);
        parseArguments();
        initView();
        // Only the all-keys mode makes the auth type in the adapter clickable. The photo sync
        // request is sent in both modes.
        if (mCurType == TYPE_ALL) {
            keyAdapter.setAuthTypeClickable(true);
            listAdminAesUserKey();
        } else {
            keyAdapter.setAuthTypeClickable(false);
            listFacialRecognitionKeyByUser();
        }
        getPhotoSyncResult();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.setting) {
            AclinkSettingActivity.actionActivity(this);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mCurType = intent.getIntExtra(EXTRA_TYPE, TYPE_ALL);
    }

    private void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        listView = (ListView) findViewById(R.id.listView);
        loadingFooter = new LoadingFooter(this);
        // The footer is added as not selectable and counts toward totalItemCount in onScroll. That
        // is why onScroll compares the total against the header and footer count.
        listView.addFooterView(loadingFooter.getView(), null, false);
        keyAdapter = new MyKeyAdapter(dataList);
        listView.setAdapter(keyAdapter);
        listView.setOnScrollListener(this);

        // A refresh clears the rows and both anchors at once, sets the footer to Idle, and reloads
        // the first page of the current mode.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPageAnchor = null;
            mNextPageAnchor = null;
            loadingFooter.setState(LoadingFooter.State.Idle);
            dataList.clear();
            keyAdapter.notifyDataSetChanged();
            if (mCurType == TYPE_ALL) {
                listAdminAesUserKey();
            } else {
                listFacialRecognitionKeyByUser();
            }

        });

        loadingFooter.setState(LoadingFooter.State.Idle);

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mUiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {

            }

            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });
        mUiProgress.attach(mTopLayout, mSwipeRefreshLayout);
        // The tapped key is serialized to JSON and handed to MyKeyDetailActivity, which decodes it
        // back with the same DTO type.
        listView.setOnItemClickListener((parent, view, position, id) -> MyKeyDetailActivity.actionActivity(this,GsonHelper.toJson((AesUserKeyDTO) parent.getItemAtPosition(position))));
    }


    /**
     * Chooses one of four gradient backgrounds by cycling through them on the position. For
     * example, position 5 gives 5 % 4 = 1, which is brown. A negative position would leave a
     * negative remainder and fall to the default, but dataList.get would reject it first. A null
     * door id becomes 0 and a null door name a single space before TempAuthorizeActivity is
     * opened.
     */
    public void authorize(int position) {
        AesUserKeyDTO aesUserKeyDTO = dataList.get(position);
        int bg;
        switch (position % 4) {
            case 0:
                bg = R.drawable.aclink_shape_bg_gradient_dark;
                break;
            case 1:
                bg = R.drawable.aclink_shape_bg_gradient_brown;
                break;
            case 2:
                bg = R.drawable.aclink_shape_bg_gradient_grey;
                break;
            case 3:
                bg = R.drawable.aclink_shape_bg_gradient_blue;
                break;
            default:
                bg = R.drawable.aclink_shape_bg_gradient_dark;
                break;
        }
        handleAuthorize(this, aesUserKeyDTO.getHardwareId(),
                aesUserKeyDTO.getDoorId() == null ? 0 : aesUserKeyDTO.getDoorId(),
                aesUserKeyDTO.getDoorName() == null ? " " : aesUserKeyDTO.getDoorName(), bg);
    }


    /**
     * Sends mPageAnchor with a page size of 15. The completion handler reads the anchor back from
     * this command to decide whether the reply is a first page.
     */
    public void listAdminAesUserKey() {
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(15);
        ListAdminAesUserKeyRequest request = new ListAdminAesUserKeyRequest(this, cmd);
        request.setId(Constant.LIST_ADMIN_AES_USER_KEY_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Same as the admin query, but the face mode pages with mNextPageAnchor.
     */
    public void listFacialRecognitionKeyByUser() {
        ListFacialRecognitionKeyByUserCommand cmd = new ListFacialRecognitionKeyByUserCommand();
        cmd.setPageAnchor(mNextPageAnchor);
        cmd.setPageSize(15);
        ListFacialRecognitionKeyByUserRequest request = new ListFacialRecognitionKeyByUserRequest(this, cmd);
        request.setId(Constant.LIST_FACIAL_RECOGNITION_KEY_BY_USER_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getPhotoSyncResult() {
        GetPhotoSyncResultRequest request = new GetPhotoSyncResultRequest(this);
        request.setId(Constant.GET_PHOTO_SYNC_RESULT_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void handleAuthorize(Context context, String hardwareId, long doorId, String doorName, int bg) {
        TempAuthorizeActivity.actionActivity(context, hardwareId, doorId, doorName, bg);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            case Constant.LIST_FACIAL_RECOGNITION_KEY_BY_USER_REQUEST_ID:
                // A null anchor on the command that was sent marks this reply as a first page,
                // from the initial load or a refresh, so the old rows are dropped before the new
                // ones are added.
                ListFacialRecognitionKeyByUserCommand command1 = (ListFacialRecognitionKeyByUserCommand) request.getCommand();
                if (command1.getPageAnchor() == null) {
                    dataList.clear();
                }
                ListFacialRecognitionKeyByUserResponse response1 = ((ListFacialRecognitionKeyByUserRestResponse) response).getResponse();
                if (response1 != null) {
                    // The anchor is updated only when keys arrive. An empty page sets the footer
                    // to TheEnd but keeps the previous anchor value.
                    if (CollectionUtils.isNotEmpty(response1.getAesUserKeys())) {
                        dataList.addAll(response1.getAesUserKeys());
                        keyAdapter.notifyDataSetChanged();
                        mNextPageAnchor = response1.getNextPageAnchor();
                        if (mNextPageAnchor != null) {
                            loadingFooter.setState(LoadingFooter.State.Idle);
                        } else {
                            loadingFooter.setState(LoadingFooter.State.TheEnd);
                        }
                    } else {
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    }
                }
                // Shows the empty placeholder only when no next page is pending and the adapter
                // has no rows. In every other case the content is marked as loaded.
                if (mNextPageAnchor == null && keyAdapter.getCount() == 0) {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder));
                } else {
                    mUiProgress.loadingSuccess();
                }
                break;
            case Constant.LIST_ADMIN_AES_USER_KEY_REQUEST_ID:
                ListAdminAesUserKeyCommand command = (ListAdminAesUserKeyCommand) request.getCommand();
                if (command.getPageAnchor() == null) {
                    dataList.clear();
                }
                // On every page, top keys are added before the regular keys. Unlike the face
                // branch, the anchor and footer are updated even when both lists are empty.
                ListAesUserKeyByUserResponse response2 = ((ListAdminAesUserKeyRestResponse) response).getResponse();
                if (response2 != null) {
                    if (CollectionUtils.isNotEmpty(response2.getTopKeys())) {
                        dataList.addAll(response2.getTopKeys());
                    }

                    if (CollectionUtils.isNotEmpty(response2.getAesUserKeys())) {
                        dataList.addAll(response2.getAesUserKeys());
                    }
                    keyAdapter.notifyDataSetChanged();

                    mPageAnchor = response2.getNextPageAnchor();
                    if (mPageAnchor != null) {
                        loadingFooter.setState(LoadingFooter.State.Idle);
                    } else {
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    }
                }
                if (mPageAnchor == null && keyAdapter.getCount() == 0) {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder));
                } else {
                    mUiProgress.loadingSuccess();
                }
                // In the all-keys mode the refresh spinner is stopped here. The face mode stops it
                // on the DONE state instead.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                break;
            case Constant.GET_PHOTO_SYNC_RESULT_REQUEST_ID:
                // The photo sync reply is checked for null before the cast. This request only
                // stores the sync status and does not touch the list.
                if (response == null) {
                    return true;
                }
                GetPhotoSyncResultResponse rsp = ((GetPhotoSyncResultRestResponse) response).getResponse();
                if (rsp != null) {
                    mFaceStatus = rsp.getFaceSyncStatus() != null ? rsp.getFaceSyncStatus() : 0;
                }
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        int id = request.getId();
        switch (id) {
            case Constant.LIST_ADMIN_AES_USER_KEY_REQUEST_ID:
            case Constant.LIST_FACIAL_RECOGNITION_KEY_BY_USER_REQUEST_ID:
                if (keyAdapter.getCount() == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2));
                }
                loadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        int id = request.getId();
        switch (id) {
            case Constant.LIST_ADMIN_AES_USER_KEY_REQUEST_ID:
                switch (state) {
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiProgress.networkblocked();
                        } else {
                            mUiProgress.loadingSuccess();
                        }
                        break;
                }
                break;
            case Constant.LIST_FACIAL_RECOGNITION_KEY_BY_USER_REQUEST_ID:
                switch (state) {
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiProgress.networkblocked();
                        } else {
                            mUiProgress.loadingSuccess();
                        }
                        break;
                    case DONE:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }

        // check loading state
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && keyAdapter.getCount() > 0) {
            loadingFooter.setState(LoadingFooter.State.Loading);
            if (mCurType == TYPE_ALL) {
                listAdminAesUserKey();
            } else {
                listFacialRecognitionKeyByUser();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
