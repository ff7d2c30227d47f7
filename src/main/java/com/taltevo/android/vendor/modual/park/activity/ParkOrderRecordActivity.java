/*
 * Shows a paged list of parking order records, with a drop-down over the list that switches
 * between all orders, temporary-car payments, monthly-card recharges and VIP space reservations.
 * Each load goes through mParkHandler, and its results come back in onRequestComplete. That method
 * replaces or appends adapter data depending on the page anchor of the finished request, then
 * stores the next anchor in mNextPageAnchor for the following call. Scrolling to the end loads the
 * next page, while pull-to-refresh and a tab change restart from the first page. UiProgress covers
 * the loading, empty and network-blocked states, and its callbacks either retry the current
 * request or open the VIP reservation URL.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.view.GeneralTopSelectDialog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.adapter.ParkOrderRecordAdapter;
import com.taltevo.android.vendor.modual.park.bean.ParkOrderRecordDto;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.parking.rest.parking.ListParkingRechargeOrdersResponse;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeType;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingRechargeOrdersRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.ListRentalOrdersResponse;
import com.taltevo.rest.rentalv2.ListRentalOrdersRestResponse;
import com.taltevo.rest.rentalv2.RentalBriefOrderDTO;
import com.taltevo.rest.rentalv2.SceneType;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ParkOrderRecordActivity extends BaseFragmentActivity
        implements UiProgress.Callback, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSrlContainer;
    private LinearLayout mllTabTitle;
    private TextView mTvTabTitle;
    private FrameLayout mFlContainer;
    private RecyclerView mRvList;

    // arguments
    private String mVipParkingUrl;
    /**
     * Set from CommunityHelper when the activity is constructed, and used only as the fallback in
     * parseArgument when the intent has no "ownerId" extra.
     */
    private Long mOwnerId = CommunityHelper.getCommunityId();
    /**
     * Read in parseArgument from local preferences and passed only to VIP reservation requests.
     */
    private Long mResourceTypeId;

    private LinearLayoutManager mLayoutManager;
    private ParkOrderRecordAdapter mAdapter;

    /**
     * These four values are positions in list; the select dialog reports a position, mOrderType
     * stores it, and toRequest switches on it.
     */
    private final static int ALL_ORDER = 0;
    private final static int TEMP_ORDER = 1;
    private final static int RECHARGE_ORDER = 2;
    private final static int VIP_RESERVE_ORDER = 3;
    private Drawable downDrawable;
    private Drawable upDrawable;
    private GeneralTopSelectDialog mSelectDialog;
    /**
     * Starts at ALL_ORDER, which matches both the title set in initView and the first load in
     * initData.
     */
    private int mOrderType = 0;
    private List<String> list = Arrays.asList("全部", "临时车缴费", "月卡充值", "VIP车位预定");
    private UiProgress mProgress;
    /**
     * A null anchor asks for the first page; it is reset to null on a tab change and on refresh,
     * and otherwise taken from each response.
     */
    private Long mNextPageAnchor;

    /**
     * An extra is added only when its value is present, so parseArgument falls back to its
     * defaults for a missing URL or owner id.
     */
    public static void actionActivity(Context context, String vipParkingUrl, Long ownerId) {
        Intent intent = new Intent(context, ParkOrderRecordActivity.class);
        if (!TextUtils.isEmpty(vipParkingUrl)) {
            intent.putExtra("vipParkingUrl", vipParkingUrl);
        }
        if (ownerId != null) {
            intent.putExtra("ownerId", ownerId);
        }
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_order_record);
        initialize();
    }

    private void initialize() {
        parseArgument();

        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        // Both drawables must be loaded before showArrow runs; upDrawable is shown while the
        // dialog is open and downDrawable after it is dismissed.
        downDrawable = getResources().getDrawable(R.drawable.ic_fold_grey);
        upDrawable = getResources().getDrawable(R.drawable.ic_unfold_grey);
        Intent intent = getIntent();
        mVipParkingUrl = intent.getStringExtra("vipParkingUrl");
        // If the intent has no "ownerId" extra, the field keeps the community id assigned at
        // construction.
        mOwnerId = intent.getLongExtra("ownerId", mOwnerId);
        mResourceTypeId = LocalPreferences.getLong(this, "park_vip_resource_type_id", 10065L);
    }

    private void initView() {
        mSrlContainer = findViewById(R.id.srl_container);
        mllTabTitle = findViewById(R.id.ll_tab_title);
        mTvTabTitle = findViewById(R.id.tv_tab_title);

        mFlContainer = findViewById(R.id.fl_container);
        mRvList = findViewById(R.id.rv_list);

        mSrlContainer.setColorSchemeResources(R.color.sdk_color_theme);
        mAdapter = new ParkOrderRecordAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.setAdapter(mAdapter);

        mProgress = new UiProgress(this, this);
        // Attaching to both the container and the list lets UiProgress swap between the list and
        // its loading, empty or error pages.
        mProgress.attach(mFlContainer, mRvList);
        mProgress.setThemeColor(R.color.sdk_color_001);

        // The title starts at position 0 to match the default mOrderType.
        mTvTabTitle.setText(list.get(0));
    }

    private void initListener() {
        mllTabTitle.setOnClickListener(mildClickListener);
        // A recharge order takes precedence and is passed on as JSON; a rental order opens by its
        // bill id; an item with neither does nothing.
        mAdapter.setOnItemClickListener(item -> {
            ParkingRechargeOrderDTO rechargeOrderDTO = item.getRechargeOrderDTO();
            RentalBriefOrderDTO briefOrderDTO = item.getBriefOrderDTO();
            if (rechargeOrderDTO != null) {
                RechargeOrderDetailActivity.actionActivity(this, GsonHelper.toJson(rechargeOrderDTO));
            } else if (briefOrderDTO != null) {
                OrderDetailActivity.actionActivity(this, briefOrderDTO.getRentalBillId());
            }
        });
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled so that onScrollStateChanged can tell whether the last row was
            // visible when scrolling stopped.
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A state of 0 is RecyclerView's idle state. Status 0 is set in onRequestComplete
                // only when a next anchor exists, and onRefresh sets status 4, so no further page
                // is requested after the last page or while a refresh is running.
                if (newState == 0 && lastVisibleItem == mAdapter.getItemCount() - 1 && mAdapter.getStatus() == 0) {
                    toRequest();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        mSrlContainer.setOnRefreshListener(this);
    }

    private void showTabSelectDialog() {
        // The dialog is built once and reused; its listeners are attached only at creation.
        if (mSelectDialog == null) {
            mSelectDialog = new GeneralTopSelectDialog(this);
            mSelectDialog.setOnDateSelectListener(orderType -> {
                mSelectDialog.dismiss();
                // same tab selected again, nothing to reload
                if (mOrderType == orderType) {
                    return;
                }
                mOrderType = orderType;
                mTvTabTitle.setText(list.get(orderType));
                // Clearing the anchor and the data makes the next response go through setData, and
                // the empty list lets the RUNNING state show the full-page loader.
                mNextPageAnchor = null;
                mAdapter.setData(null);
                toRequest();
            });
            mSelectDialog.setOnDismissListener(() -> {
                showArrow(false);
            });
            mSelectDialog.setList(list);
        }
        // Highlights the current tab each time the dialog opens, because the same dialog instance
        // is reused.
        mSelectDialog.setSelectPosition(mOrderType);
        mSelectDialog.showAsDropDown(mTvTabTitle);
        // Flips the arrow while the dialog is shown; the dismiss listener flips it back.
        showArrow(true);
    }

    /**
     * Every load path, whether the first page, the next page, a retry or a refresh, goes through
     * this method with the current anchor. Temporary and monthly tabs filter recharge orders by
     * type code, ALL passes a null type, and the VIP tab lists rental orders for mResourceTypeId.
     */
    private void toRequest() {
        switch (mOrderType) {
            case RECHARGE_ORDER:
                mParkHandler.listParkingRechargeOrders(mNextPageAnchor, ParkingRechargeType.MONTHLY.getCode());
                break;
            case TEMP_ORDER:
                mParkHandler.listParkingRechargeOrders(mNextPageAnchor, ParkingRechargeType.TEMPORARY.getCode());
                break;
            case VIP_RESERVE_ORDER:
                mParkHandler.listRentalOrders(null, mResourceTypeId, mNextPageAnchor, null);
                break;
            case ALL_ORDER:
                mParkHandler.listParkingRechargeOrders(mNextPageAnchor, null);
                break;
        }
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.ll_tab_title:
                    showTabSelectDialog();
                    break;
            }
        }
    };

    private void showArrow(boolean upArrow) {
        mTvTabTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow ? upDrawable : downDrawable, null);
    }

    /**
     * The first load always lists all recharge orders with a null anchor, which matches mOrderType
     * 0.
     */
    private void initData() {
        mParkHandler.listParkingRechargeOrders(mNextPageAnchor, null);
    }

    private ParkHandler mParkHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // When a list request quits, a full-page network-blocked view appears only if nothing
            // is loaded yet, and the refresh spinner is stopped either way.
            if (state == RestRequestBase.RestState.QUIT) {
                int id = request.getId();
                if (id == ParkHandler.LIST_PARKING_RECHARGE_ORDERS_REQUEST_ID || id == ParkHandler.LIST_RENTAL_ORDERS_REQUEST_ID) {
                    if (CollectionUtils.isEmpty(mAdapter.getData())) {
                        mProgress.networkblocked();
                    }
                    mSrlContainer.setRefreshing(false);
                }
            } else if (state == RestRequestBase.RestState.RUNNING) {
                int id = request.getId();
                if (id == ParkHandler.LIST_PARKING_RECHARGE_ORDERS_REQUEST_ID || id == ParkHandler.LIST_RENTAL_ORDERS_REQUEST_ID) {
                    // The loader shows only while the list is empty, so requests for later pages
                    // and refreshes keep the current rows visible.
                    if (CollectionUtils.isEmpty(mAdapter.getData())) {
                        mProgress.loading();
                    }
                }
            } else if (state == RestRequestBase.RestState.DONE) {
                int id = request.getId();
                if (id == ParkHandler.LIST_PARKING_RECHARGE_ORDERS_REQUEST_ID || id == ParkHandler.LIST_RENTAL_ORDERS_REQUEST_ID) {
                    // A finished list request stops the pull-to-refresh spinner; updating the data
                    // is left to onComplete.
                    mSrlContainer.setRefreshing(false);
                }
            }
        }

        @Override
        public void call(Request request) {
            // Request execution and cancellation are delegated to the activity's executeRequest
            // and executeCancel.
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            int id = request.getId();
            // With no rows loaded the error replaces the list; otherwise a toast shows the
            // description and the loaded rows stay. True is returned for every request id.
            if (id == ParkHandler.LIST_PARKING_RECHARGE_ORDERS_REQUEST_ID || id == ParkHandler.LIST_RENTAL_ORDERS_REQUEST_ID) {
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    mProgress.networkblocked(errorCode);
                } else {
                    ToastManager.showToastShort(ParkOrderRecordActivity.this, errorDescription);
                }
            }
            return true;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }
    };

    @Override
    public void todoAfterEmpty() {
        // The parameter is appended with "&", so mVipParkingUrl is expected to already carry a
        // query string. The scene type comes from OrganizationHelper, with PARK_TOURIST used when
        // that value is null or empty.
        if (!Utils.isNullString(mVipParkingUrl)) {
            String sceneType = !Utils.isNullString(OrganizationHelper.getSceneType(this)) ? OrganizationHelper.getSceneType(this) : SceneType.PARK_TOURIST.getCode();
            UrlHandler.redirect(this, mVipParkingUrl + "&sceneType=" + sceneType);
        } else {
            ToastManager.showToastShort(this, getString(R.string.current_park_not_open_vip_reserve));
        }
    }

    @Override
    public void todoAfterError() {
        // Retries reuse the current anchor, so a failed later page is requested again instead of
        // restarting.
        toRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        toRequest();
    }

    private void loadingSuccessButEmpty(boolean isVipReserve) {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.park_no_order_yet),
                isVipReserve ? getString(R.string.to_reserve) : null);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Replace or append is decided by the anchor in the finished request's command, not by
        // mNextPageAnchor. For example, a command with a null anchor calls setData; a response
        // anchor of 42 sets status 0; scrolling to the end then sends 42, so addData runs; a null
        // response anchor then sets status 3.
        switch (request.getId()) {
            case ParkHandler.LIST_PARKING_RECHARGE_ORDERS_REQUEST_ID:
                ListParkingRechargeOrdersCommand listParkingRechargeOrdersCommand =
                        ((ListParkingRechargeOrdersCommand) request.getCommand());
                Long pageAnchorPCO = listParkingRechargeOrdersCommand.getPageAnchor();

                final ParkingListParkingRechargeOrdersRestResponse orderResponse =
                        ((ParkingListParkingRechargeOrdersRestResponse) response);
                ListParkingRechargeOrdersResponse listParkingRechargeOrders = orderResponse.getResponse();
                if (null != listParkingRechargeOrders) {
                    List<ParkOrderRecordDto> collection = ParkUtil.transformParkOrderByRechargeOrder(
                            listParkingRechargeOrders.getOrders());

                    if (pageAnchorPCO == null) {
                        mAdapter.setData(collection);
                    } else {
                        mAdapter.addData(collection);
                    }
                    mNextPageAnchor = listParkingRechargeOrders.getNextPageAnchor();
                    if (null != mNextPageAnchor) {
                        mAdapter.updateStatus(0);
                    } else {
                        mAdapter.updateStatus(3);
                    }
                }
                // This check runs even when the response body is null, so an empty list still
                // shows the empty page rather than staying on the loader.
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    loadingSuccessButEmpty(false);
                } else {
                    loadingSuccess();
                }
                break;
            case ParkHandler.LIST_RENTAL_ORDERS_REQUEST_ID:
                Long pageAnchorRBO = ((ListRentalOrdersCommand) request.getCommand()).getPageAnchor();
                final ListRentalOrdersRestResponse rentalOrdersRestResponse = ((ListRentalOrdersRestResponse) response);
                ListRentalOrdersResponse listRentalOrders = rentalOrdersRestResponse.getResponse();
                if (null != listRentalOrders) {
                    List<ParkOrderRecordDto> collection = ParkUtil.transformParkOrderByBriefOrder(listRentalOrders.getRentalBills());

                    if (pageAnchorRBO == null) {
                        mAdapter.setData(collection);
                    } else {
                        mAdapter.addData(collection);
                    }
                    mNextPageAnchor = listRentalOrders.getNextPageAnchor();
                    if (null != mNextPageAnchor) {
                        mAdapter.updateStatus(0);
                    } else {
                        mAdapter.updateStatus(3);
                    }
                    // For rental orders, loadingSuccess runs only when a response body exists, and
                    // the check below can replace it with the empty page.
                    loadingSuccess();
                }
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    // An empty VIP list shows the reserve button, which leads to the VIP
                    // reservation URL.
                    loadingSuccessButEmpty(true);
                }
                break;
        }
    }

    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }

    @Override
    public void onRefresh() {
        // The rows are not cleared, so the list stays visible without the full-page loader, and
        // the first-page response replaces them through setData.
        mNextPageAnchor = null;
        mAdapter.updateStatus(4);
        toRequest();
    }

}
