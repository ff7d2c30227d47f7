/*
 * Shows the user's rental bills in a paged, pull-to-refresh list and opens a detail screen when a
 * bill is tapped. Loading is lazy: the first request goes out only once the view exists and the
 * fragment is visible. Both setUserVisibleHint and onActivityCreated lead into initData for this.
 * initData builds the adapter, the scroll listener and a ResourceReserveHandler whose callbacks
 * send responses to onRequestComplete. pageAnchor is the shared cursor, and null means the first
 * page. Swipe refresh, a RecordUpdateEvent from EventBus and a retry after a network block all
 * reload from the first page through onRefresh.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OrderRecordAdapter;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.rentalv2.BillQueryStatus;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;
import com.taltevo.rest.rentalv2.FindRentalBillsCommandResponse;
import com.taltevo.rest.rentalv2.FindUserRentalBillsRestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.SiteBillStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <ul>
 * <li>我的订单</li>
 * </ul>
 */

public class OrderRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {
    private static final String TAG = OrderRecordFragment.class.getSimpleName();

    /**
     * Query scope sent with each request. parseArguments overwrites this default, and
     * findRentalBills turns an OWNFEE value into null before sending.
     */
    private Byte scope = BillQueryStatus.VALID.getCode();
    /**
     * Passed only to the adapter; it is read from the arguments with 0 as the default.
     */
    private Byte payMode;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private OrderRecordAdapter mAdapter;

    private ResourceReserveHandler mHandler;
    private View mRootView;
    private UiProgress mProgress;
    /**
     * Position of the last visible row, updated on every scroll so the idle-state check can tell
     * when the bottom of the list is reached.
     */
    private int mLastVisibleItem;

    private Long resourceTypeId = 0L;
    /**
     * Cursor for the next page. Null requests the first page. After each response it holds the
     * server's next anchor, which is null when no more pages exist, and load-more only fires while
     * it is non-null.
     */
    private Long pageAnchor = 0L;
    /**
     * Backing list shared with the adapter by reference. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private final List<RentalBillDTO> rentalBillDTOs = new ArrayList<>();

    /**
     * UI option
     */
    private boolean isLoadData;
    /**
     * isCreateView becomes true once onCreateView has run, so visibility changes can start
     * loading. isLoadData becomes true only after a response or error arrives, and it stops
     * lazyLoad from building the list a second time.
     */
    private boolean isCreateView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordUpdateEvent(RecordUpdateEvent event) {
        if (event != null) {
            onRefresh();
        }
    }

    /**
     * Packs the parameters into arguments that parseArguments reads back in onCreate; a null scope
     * is simply not stored.
     */
    public static OrderRecordFragment newInstance(Byte scope, Long resourceTypeId, Byte payMode) {
        OrderRecordFragment fragment = new OrderRecordFragment();
        Bundle args = new Bundle();
        if (scope != null) {
            args.putByte("key_scope", scope); // set null, default not set.
        }
        args.putLong("key_resource_type_id", resourceTypeId);
        args.putByte("key_pay_mode", payMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isCreateView) {
                lazyLoad();
            }
        }
    }

    private void lazyLoad() {
        if (!isLoadData) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The inflated view is kept in mRootView and reused, so view setup, listeners and EventBus
        // registration run only on the first inflation.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_record, container, false);
            initView(mRootView);
            initListener();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        isCreateView = true;
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    private void parseArguments() {
        Bundle args = getArguments();
        // Bundle.getByte returns 0 when the key is absent, so scope becomes 0 rather than null
        // when newInstance was given a null scope.
        scope = args.getByte("key_scope");
        resourceTypeId = args.getLong("key_resource_type_id", 0l);
        payMode = args.getByte("key_pay_mode", (byte) 0);
    }

    private void initView(View view) {
        FrameLayout rootLayout = (FrameLayout) view.findViewById(R.id.layout_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        // The progress helper covers the swipe layout and stays in the loading state until a
        // response calls loadingSuccess, loadingSuccessButEmpty or an error state.
        mProgress = new UiProgress(getActivity(), this);
        mProgress.attach(rootLayout, mSwipeRefreshLayout);
        mProgress.loading();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        DividerItemDecoration decoration = new DividerItemDecoration(
                getContext(), 1, new ColorDrawable(Color.TRANSPARENT));
        decoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
        mRecyclerView.addItemDecoration(decoration);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // RecyclerView item click listener
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Ignores taps while the list is empty, or when the layout position lies outside
                // the list, such as a row past the last bill.
                if (CollectionUtils.isEmpty(rentalBillDTOs)) {
                    return;
                }
                int position = vh.getLayoutPosition();
                if (position < 0 || position >= rentalBillDTOs.size()) {
                    return;
                }
                RentalBillDTO rentalBillDTO = rentalBillDTOs.get(position);
                // Bills still awaiting approval open the workflow case detail as applicant; every
                // other status opens the order detail by bill id.
                if (rentalBillDTO.getStatus().byteValue() == SiteBillStatus.APPROVING.getCode()) {
                    // 审批
                    FlowCaseDetailActivity.actionActivityForResult(getActivity(),
                            rentalBillDTO.getFlowCaseId(),
                            FlowCaseSearchType.APPLIER.getCode(),
                            40400L, FlowCaseStatus.PROCESS.getCode(),
                            TrueOrFalseFlag.TRUE.getCode());
                } else {
                    // 订单
                    OrderDetailActivity.actionActivityForResult(getActivity(), rentalBillDTO.getRentalBillId());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
    }

    private void initData() {
        // The adapter receives the same list instance that onRequestComplete fills.
        mAdapter = new OrderRecordAdapter(getActivity(), rentalBillDTOs, payMode);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Requests the next page when scrolling stops with the last row visible and
                // another page exists. For example, with 10 items a last visible position of 9
                // gives 9 + 1 == 10, so findRentalBills is sent with the current pageAnchor.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLastVisibleItem + 1 == mAdapter.getItemCount()
                        && pageAnchor != null) {
                    //加载更多
                    findRentalBills();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Resets the cursor from its initial 0 to null, so the first request asks for the first
        // page and onRequestComplete clears the list.
        pageAnchor = null;
        mHandler = new ResourceReserveHandler(getActivity()) {

            @Override
            public void progressHide() {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // DONE and QUIT both stop the refresh spinner. QUIT also shows the no-network
                // state when the adapter holds one item or fewer.
                switch (state) {
                    case DONE:
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (mAdapter.getItemCount() <= 1) {
                            mProgress.networkNo();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener l, Intent data, int requestCode) {

            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Marks loading as attempted so lazyLoad will not rebuild the list. Returns true
                // after showing the blocked state when the adapter has one item or fewer, and
                // false when existing rows stay on screen.
                isLoadData = true;
                mSwipeRefreshLayout.setRefreshing(false);
                if (mAdapter.getItemCount() <= 1) {
                    mProgress.networkblocked(errorCode);
                    return true;
                }
                return false;
            }

        };

        // Sends the first-page request now that the handler exists.
        findRentalBills();
    }

    /**
     * 请求的响应回调
     *
     * @param request  请求的对象
     * @param response 请求执行后的响应结果
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The request's own command tells which page this response is for. So a first-page
        // response clears the list even if pageAnchor has changed since the request was sent.
        FindRentalBillsCommand command = (FindRentalBillsCommand) request.getCommand();
        if (command.getPageAnchor() == null) {  //如果是首页，清空数据重新设置
            rentalBillDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }
        FindUserRentalBillsRestResponse restResponse = (FindUserRentalBillsRestResponse) response;
        FindRentalBillsCommandResponse data = restResponse.getResponse();

        if (data != null) {
            // Stores the next cursor and tells the adapter to stop loading more once it is null. A
            // null or empty bill list adds no rows but still updates the cursor.
            pageAnchor = data.getNextPageAnchor();
            mAdapter.setStopLoadingMore(pageAnchor == null);
            if (data.getRentalBills() != null && data.getRentalBills().size() > 0) {
                rentalBillDTOs.addAll(data.getRentalBills());
                mAdapter.notifyDataSetChanged();
            }
        }
        //加载更多的时候已经排除了第一页没数据的情况，只需要排除没有更多了的状态
        if (command.getPageAnchor() == null && rentalBillDTOs.size() == 0) {
            // The empty state appears only for a first-page response that left the list empty. A
            // later page that adds nothing keeps the earlier rows on screen.
            mProgress.loadingSuccessButEmpty(-1, "\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u8ba2\u5355", null);
        } else {
            mProgress.loadingSuccess();
        }
        // Set on every completed response, so later visibility changes do not call initData again.
        isLoadData = true;
    }

    @Override
    public void onRefresh() {
        try {
            // Clearing the cursor makes the next response replace the list. Before initData has
            // created the handler, findRentalBills sends nothing.
            pageAnchor = null;
            findRentalBills();
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration done on first inflation in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    private void findRentalBills() {
        if (mHandler != null) {
            // An OWNFEE scope is replaced by null. Because the field itself is cleared, every
            // later page and refresh also sends null.
            if (scope != null && BillQueryStatus.OWNFEE.getCode() == scope.byteValue()) {
                scope = null;
            }
            mHandler.findRentalBills(resourceTypeId, pageAnchor, scope);
        }
    }

}
