/*
 * Lists the user's keys that have the remote-open right in a paged ListView and sends remote
 * door-open commands for them. loadData requests one page using mPageAnchor; the first page
 * replaces dataList and later pages are appended. Paging is driven by pull-to-refresh, which
 * resets the anchor, and by user scrolling to the list's end. The LoadingFooter state guards
 * against overlapping or needless page requests. UiProgress covers the list with loading, empty,
 * error or no-network views based on the results and the adapter's item count.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenRequest;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRequest;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.LongrangeAdapter;
import com.taltevo.android.vendor.module.aclink.main.old.key.MykeyActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;

public class LongRangeAccessFragment extends BaseFragment implements AbsListView.OnScrollListener, UiProgress.Callback{

    private static final String TAG = MykeyActivity.class.getSimpleName();

    /**
     * The list handed to the adapter; loadData and remoteOpenDoor change it and then call
     * notifyDataSetChanged.
     */
    private ArrayList<AesUserKeyDTO> dataList = new ArrayList<AesUserKeyDTO>();
    /**
     * True from a touch-driven scroll until the list goes idle, so onScroll only starts paging in
     * response to the user's own scrolling.
     */
    private boolean isUserOperation;
    private ListView listView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LongrangeAdapter keyAdapter;
    /**
     * Its state doubles as the paging lock: Loading means a page request is running and TheEnd
     * means there are no further pages.
     */
    private LoadingFooter loadingFooter;

    /**
     * Anchor for the next page request; null asks for the first page, and after each reply it
     * holds the server's next anchor or null when there are no more pages.
     */
    private Long mPageAnchor = null;

    private UiProgress mUiProgress;
    private FrameLayout mTopLayout;

    public LongRangeAccessFragment() {
    }

    public static LongRangeAccessFragment newInstance() {
        LongRangeAccessFragment fragment = new LongRangeAccessFragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aclink_fragment_accesscontrol_long_range, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void initViews(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        listView = view.findViewById(R.id.listView);
        loadingFooter = new LoadingFooter(getContext());
        // The footer is added with no data and as not selectable, so it is counted in
        // totalItemCount but is not one of the adapter's keys.
        listView.addFooterView(loadingFooter.getView(), null, false);
        keyAdapter = new LongrangeAdapter(getContext(), dataList);
        listView.setAdapter(keyAdapter);
        listView.setOnScrollListener(this);
        // Pull-to-refresh starts again from the first page.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPageAnchor = null;
            // Marking the footer as Loading stops onScroll from starting a second page request
            // while the refresh runs.
            loadingFooter.setState(LoadingFooter.State.Loading);
            loadData();
        });

        mTopLayout = view.findViewById(R.id.top_layout);
        mUiProgress = new UiProgress(getContext(),this);
        mUiProgress.attach(mTopLayout,mSwipeRefreshLayout);
        mUiProgress.loading();
    }

    /**
     * Builds and sends a key-list request for the page at mPageAnchor; results update dataList,
     * the footer and UiProgress, and stop the refresh spinner.
     */
    public void loadData() {
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        // Sets the command's rightRemote field to 1 before the page anchor is applied.
        cmd.setRightRemote((byte) 1);
        cmd.setPageAnchor(mPageAnchor);
        // Captured when the request is built, so the callback decides between replacing and
        // appending from the anchor used for this request, not from the anchor's value when the
        // reply arrives.
        final boolean firstPage = mPageAnchor == null;
        ListAdminAesUserKeyRequest indexRequest = new ListAdminAesUserKeyRequest(getContext(), cmd);
        indexRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (request == null || response == null) {
                    return false;
                }

                ListAdminAesUserKeyRestResponse responsetmp = (ListAdminAesUserKeyRestResponse) response;
                if (responsetmp.getResponse() != null) {
                    // The first page replaces the list and later pages are appended, top keys
                    // first, then the user keys.
                    if (firstPage) {
                        dataList.clear();
                    }
                    if(responsetmp.getResponse().getTopKeys() != null){
                        dataList.addAll(responsetmp.getResponse().getTopKeys());
                    }
                    if(responsetmp.getResponse().getAesUserKeys() != null){
                        dataList.addAll(responsetmp.getResponse().getAesUserKeys());
                    }
                    keyAdapter.notifyDataSetChanged();
                }
                // A missing response body also clears the anchor, which sets the footer to TheEnd
                // and stops further paging until a refresh.
                mPageAnchor = responsetmp.getResponse() != null ? responsetmp.getResponse().getNextPageAnchor() : null;
                if (mPageAnchor == null){
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }

                // Empty check is done after the list is updated.
                if(keyAdapter.getCount() == 0){
                    mUiProgress.loadingSuccessButEmpty("暂无可用钥匙");
                } else {
                    mUiProgress.loadingSuccess();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String msg) {
                // The error view is shown only when nothing is listed; otherwise the loaded keys
                // stay visible and the Idle footer lets a later scroll retry.
                if(keyAdapter.getCount() == 0) {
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
                        // When the request ends, the no-network view is shown only if the device
                        // is offline and the list is empty; otherwise the list is revealed.
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiProgress.networkNo();
                        } else {
                            mUiProgress.loadingSuccess();
                        }
                    default:
                        break;
                }
            }
        });
        executeRequest(indexRequest.call());
    }

    /**
     * Sends a remote-open command for authId and does nothing when authId is 0. position must
     * index dataList both now and when the reply arrives, because the callbacks read that entry
     * again.
     */
    public void remoteOpenDoor(int position, long authId) {
        if (0 != authId) {
            showProgress("开始远程开门");
            final AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
            cmd.setAuthId(authId);
            // The entry's status is set to 100 while the command runs and reset to 0 on success or
            // error, and the adapter is refreshed so the row reflects it.
            dataList.get(position).setStatus((byte) 100);
            AclinkRemoteOpenRequest indexRequest = new AclinkRemoteOpenRequest(getContext(), cmd);
            indexRequest.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    if (request == null || response == null) {
                        return false;
                    }
                    dataList.get(position).setStatus((byte) 0);
                    keyAdapter.notifyDataSetChanged();
                    ToastManager.showToastShort(getContext(), "开门指令发送成功");
                    hideProgress();
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int error, String msg) {
                    dataList.get(position).setStatus((byte) 0);
                    keyAdapter.notifyDataSetChanged();
                    hideProgress();
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                }
            });
            executeRequest(indexRequest.call());
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Tracks whether the scroll comes from the user's touch; fling and other states leave the
        // flag unchanged.
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation)
            return;
        // No new request starts while a page is loading or after the last page.
        if(loadingFooter.getState() == LoadingFooter.State.Loading
                || loadingFooter.getState() == LoadingFooter.State.TheEnd){
            return;
        }
        // Loads when the last row is visible and the list holds real keys. For example, 20 keys
        // plus the footer make totalItemCount 21; with firstVisibleItem 12 and 9 visible rows, 12
        // + 9 >= 21 starts the next page. A list holding only the footer gives 1 = 0 + 1 and is
        // skipped.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && keyAdapter.getCount() > 0) {
            loadingFooter.setState(LoadingFooter.State.Loading);
            loadData();
        }
    }
    
    /**
     * These UiProgress.Callback methods have empty bodies, so no reload starts from the empty,
     * error or network views; pull-to-refresh is the way to reload.
     */
    @Override
    public void todoAfterEmpty() {
        
    }
    
    @Override
    public void todoAfterError() {
        
    }
    
    @Override
    public void todoAfterNetworkBlocked() {
        
    }

}
