/*
 * Lets the user choose one of the organization's contracts for a renewal entry application. Static
 * launchers first call goToApply: if the bundle carries pre-fetched contract JSON with zero or one
 * contract, SettleApplyActivity opens directly and this screen is skipped. Otherwise this screen
 * reads the bundle, then either renders the pre-fetched response or fetches contracts for
 * WorkbenchHelper.getOrgId(). updateData repeats the same zero/one/many decision on that result.
 * selected(ContractDTO) then returns the pick as a result, opens the router URL with it, or starts
 * the application, and finishes.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.ContractAdapter;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListContractsByOraganizationIdRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDTO;
import com.taltevo.rest.contract.ListContractsByOraganizationIdCommand;
import com.taltevo.rest.contract.ListContractsResponse;
import com.taltevo.rest.contract.contract.ListContractsByOraganizationIdRestResponse;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ContractChooseActivity extends BaseFragmentActivity implements RestCallback, SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {
    private static final String TAG = ContractChooseActivity.class.getSimpleName();
    /**
     * Extra key under which selected() returns the chosen contract's JSON.
     */
    private static final String CONTRACT = "contract";
    private static final String REQUEST_CODE = "requestCode";

    private static final String ROUTER_URL = "routerUrl";
    /**
     * Extra key for a serialized ListContractsByOraganizationIdRestResponse; when present, it lets
     * goToApply and initData skip the network call.
     */
    public static final String CONTRACT_DATA = "contractData";

    private Activity mActivity;

    private FrameLayout mContainerLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private UiProgress mProgress;
    private ContractAdapter mContractAdapter;
    private List<ContractDTO> mContractDTOList = new ArrayList<ContractDTO>();
    private ListContractsByOraganizationIdRestResponse mResponse;
    private Long mCategoryId;
    private String mRouterUrl;
    private int mRequestCode;

    /**
     * routerUrl 不为空时为跳转
     *
     * @param context
     * @param routerUrl
     */
    protected static void actionActivity(Context context, String routerUrl) {
        // The bundle holds only the router URL, so goToApply finds no contract data and this
        // screen always opens.
        Bundle bundle = new Bundle();
        bundle.putString(ROUTER_URL, routerUrl);
        actionActivity(context, bundle);
    }

    protected static void actionActivity(Context context) {
        // An empty router URL makes validUrl() false, so a selection starts the application
        // directly.
        actionActivity(context, "");
    }

    protected static void actionActivityForResult(Activity activity, int requestCode) {
        // The request code goes into the bundle because it is read twice: once as the
        // startActivityForResult code and once by parseArgument for needResult().
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_CODE, requestCode);
        actionActivityForResult(activity, bundle);
    }

    /**
     * @param bundle 传入会用到的参数, 和rest接口的返回参数
     */
    public static void actionActivity(Context context, Bundle bundle) {
        // Only opens this screen when goToApply has not already handled the bundle.
        if (!goToApply(context, bundle)) {
            Intent intent = new Intent();
            intent.setClass(context, ContractChooseActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void actionActivityForResult(Activity activity, Bundle bundle) {
        if (!goToApply(activity, bundle)) {
            // A missing code defaults to 0, which makes needResult() false on the opened screen.
            int requestCode = bundle.getInt(REQUEST_CODE, 0);
            Intent intent = new Intent();
            intent.setClass(activity, ContractChooseActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns false only when the bundle has no contract data or lists more than one contract.
     * With one contract it starts SettleApplyActivity with that contract's JSON, and with none it
     * starts it without a contract; both return true. If fromJson or getResponse yields null it
     * also returns true, so nothing opens.
     */
    public static boolean goToApply(Context context, Bundle bundle) {
        String content = bundle.getString(CONTRACT_DATA);
        if (content == null) return false;
        ListContractsByOraganizationIdRestResponse response = GsonHelper.fromJson(content, ListContractsByOraganizationIdRestResponse.class);
        if (response == null) return true;
        ListContractsResponse contractsResponse = response.getResponse();
        if (contractsResponse == null) return true;
        List<ContractDTO> contractList = contractsResponse.getContracts();
        if (contractList == null || contractList.size() <= 0) {
            //不带合同参数去申请
            SettleApplyActivity.actionActivity(context, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, (Long) bundle.getSerializable("categoryId"));
            return true;
        } else if (contractList.size() == 1) {
            //带合同参数去申请
            SettleApplyActivity.actionActivity(context, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, (Long) bundle.getSerializable("categoryId"), GsonHelper.toJson(contractList.get(0)));
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_choose);
        initialize();
    }

    private void initialize() {
        // Order matters: initData needs mResponse from parseArgument and the views and mProgress
        // from initViews.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        mActivity = this;
        Bundle bundle = getIntent().getExtras();
        mRouterUrl = bundle.getString(ROUTER_URL, "");
        mRequestCode = bundle.getInt(REQUEST_CODE, 0);
        mCategoryId = (Long) bundle.getSerializable("categoryId");
        String responseJson = bundle.getString(CONTRACT_DATA);
        // A non-null response here makes initData render it without fetching.
        mResponse = GsonHelper.fromJson(responseJson, ListContractsByOraganizationIdRestResponse.class);
    }

    private void initViews() {
        mContainerLayout = (FrameLayout) findViewById(R.id.container_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mContainerLayout, mSwipeRefreshLayout);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter shares mContractDTOList, which updateData changes in place.
        mContractAdapter = new ContractAdapter(mActivity, mContractDTOList);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, 1, new ColorDrawable(Color.TRANSPARENT));
        itemDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.margin_small));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mContractAdapter);
        if (mResponse == null) {
            listContractsByOraganizationId();
        } else {
            updateData(mResponse);
        }
    }

    private void listContractsByOraganizationId() {
        // The loading state is shown first; results come back through this activity's RestCallback
        // methods.
        mProgress.loading();
        ListContractsByOraganizationIdCommand cmd = new ListContractsByOraganizationIdCommand();
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        ListContractsByOraganizationIdRequest request = new ListContractsByOraganizationIdRequest(mActivity, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 能否返回activity
     *
     * @return
     */
    public boolean needResult() {
        // Only a positive request code counts; the default 0 means the screen was not started for
        // a result.
        return mRequestCode > 0;
    }

    /**
     * 能否跳转
     *
     * @return
     */
    public boolean validUrl() {
        return !Utils.isNullString(mRouterUrl);
    }

    /**
     * Priority is: return a result, then open the router URL, then start the application. finish()
     * runs in every branch, so a null contract in result mode closes the screen without setting a
     * result.
     */
    public void selected(ContractDTO data) {
        if (needResult()) {
            if (null != data) {
                Intent intent = new Intent();
                intent.putExtra(CONTRACT, GsonHelper.toJson(data));
                setResult(RESULT_OK, intent);
            }
        } else if (validUrl() && null != data) {
            // The contract JSON is appended with a leading "&", so the router URL needs an
            // existing query string; the JSON is URL-encoded. The field keeps the appended
            // text.
            mRouterUrl += "&contract=" + Uri.encode(GsonHelper.toJson(data));
            Router.open(mActivity, mRouterUrl);
        } else {
            SettleApplyActivity.actionActivity(this, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, mCategoryId, GsonHelper.toJson(data));
        }
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Assumes the only request issued here is the contract listing, since the cast would fail
        // otherwise.
        ListContractsByOraganizationIdRestResponse resp = (ListContractsByOraganizationIdRestResponse) response;
        updateData(resp);
        return false;
    }

    /**
     * With a null inner response only the refresh spinner is stopped. Otherwise, for example, null
     * or an empty list yields size 0 and opens the application without a contract, while three
     * contracts fill the list. The last branch runs only for exactly one contract, which is passed
     * to the application.
     */
    public void updateData(ListContractsByOraganizationIdRestResponse response) {
        ListContractsResponse contractsResponse = response.getResponse();
        if (null != contractsResponse) {
            List<ContractDTO> contracts = contractsResponse.getContracts();
            int size = contracts == null ? 0 : contracts.size();

            if (CollectionUtils.isEmpty(contracts)) {
                //不带合同参数去申请
                SettleApplyActivity.actionActivity(this, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, mCategoryId);
                finish();
            } else if (size > 1) {
                // A refresh replaces the whole list rather than appending.
                mContractDTOList.clear();
                mContractDTOList.addAll(contracts);
                mContractAdapter.notifyDataSetChanged();
                mProgress.loadingSuccess();
            } else {
                //带合同参数去申请
                SettleApplyActivity.actionActivity(this, ApplyEntryApplyType.RENEW, ApplyEntrySourceType.RENEW, 0L, mCategoryId, GsonHelper.toJson(contracts.get(0)));
                finish();
            }
        }
        // Runs on every path so a pull-to-refresh spinner never stays visible.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        mProgress.apiError();
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // QUIT is shown as the network-blocked state, whose retry hook refetches.
                mProgress.networkblocked();
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        listContractsByOraganizationId();
    }

    @Override
    public void todoAfterEmpty() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void todoAfterError() {

    }

}
