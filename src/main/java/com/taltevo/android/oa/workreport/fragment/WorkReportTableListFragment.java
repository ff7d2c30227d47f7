/*
 * Lists the work report templates an organization can currently write, paged by an anchor that
 * each response returns for the next request. `listActiveWorkReports` loads pages on first view,
 * on scroll to the last row, and from refresh or retry. `onRestComplete` merges the rows and also
 * records whether the forms use general form v2. That flag decides which editor a tapped row opens
 * and whether the template menu item is shown. `onViewCreated` runs the steps in a fixed order:
 * read the organization id, build the views, attach listeners, then send the first request.
 */
package com.taltevo.android.oa.workreport.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.workreport.activity.WorkReportModelActivity;
import com.taltevo.android.oa.workreport.adapter.WorkReportTableListAdapter;
import com.taltevo.android.oa.workreport.rest.ListActiveWorkReportsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormModuleVersion;
import com.taltevo.rest.workReport.ListActiveWorkReportsRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsCommand;
import com.taltevo.rest.workReport.ListWorkReportsResponse;
import com.taltevo.rest.workReport.WorkReportDTO;

import java.util.List;

public class WorkReportTableListFragment extends BaseFragment implements WorkReportTableListAdapter.OnWorkReportTableListItemClickListener, RestCallback, UiProgress.Callback, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = WorkReportTableListFragment.class.getSimpleName();
    /**
     * Request id checked by every REST callback. Unlike the reporter list, the request instance is
     * not remembered, so any request with this id is handled.
     */
    private static final int REQUEST_LIST_WORKREPORTS = 1;

    private int mPageSize = 20;
    /**
     * The anchor from the last response is stored here, and null means no more pages. The request
     * below sends it, and a null anchor asks for the first page.
     */
    private Long mPageAnchor;

    private SwipeRefreshLayout mSrlRefresh;
    private CoordinatorLayout mContentContainer;
    private RecyclerView mRvTableList;
    private WorkReportTableListAdapter mWorkReportTableListAdapter;
    private UiProgress mProgress;
    private FrameLayout mContainer;
    private Activity mActivity;

    //请求网络状态
    private boolean mIsLoading;
    //企业id
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    //是否为自定义表单v2
    private boolean isFormV2 = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workreport_table_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `parseArgument` sets `mActivity`, which `initViews` uses. The adapter must exist before
        // `initListener`, and the request goes out only after the loading state is shown.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        mActivity = getActivity();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            long orgId = bundle.getLong("organizationId", 0);
            // An absent extra reads as 0 and keeps the default. A positive value such as 42
            // overrides it.
            mOrganizationId = orgId > 0 ? orgId : mOrganizationId;
        }
    }

    private void initViews() {
        mContainer = (FrameLayout) findViewById(R.id.container);
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_workreport_refresh);
        mContentContainer = (CoordinatorLayout) findViewById(R.id.content_container);
        mSrlRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRvTableList = (RecyclerView) findViewById(R.id.rv_workreport_table_list);
        mRvTableList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWorkReportTableListAdapter = new WorkReportTableListAdapter();
        mRvTableList.setAdapter(mWorkReportTableListAdapter);
        // Touches are consumed while the refresh spinner is showing, so rows cannot be scrolled or
        // tapped mid-refresh.
        mRvTableList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSrlRefresh.isRefreshing();
            }
        });
        mProgress = new UiProgress(mActivity, this);
        mProgress.attach(mContainer, mContentContainer);
        mProgress.loading();
    }

    private void initListener() {
        mWorkReportTableListAdapter.setOnWorkReportTableListItemClickListener(this);
        mSrlRefresh.setOnRefreshListener(this);
        mRvTableList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept current by `onScrolled`. With 20 rows, a last visible position of 19 gives 19 +
            // 1 == 20 when scrolling stops, which asks for the next page.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mWorkReportTableListAdapter.getItemCount()) {
                    listActiveWorkReports();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) mRvTableList.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        listActiveWorkReports();
    }

    @Override
    public void onWorkReportTableListItemClick(View view, int position) {
        // A null item is ignored.
        WorkReportDTO item = mWorkReportTableListAdapter.getItem(position);
        if (item != null) {
            // Form v2 templates open the v2 editor with only the organization, report id and name
            // set. Other templates open the classic writer, with the values passed as bundle
            // extras under the keys it reads.
            if (isFormV2) {
                Bundle bundle = WorkReportFormV2EditFragment.getBundle(mOrganizationId, null, item.getReportId(), null, item.getReportName());
                FragmentLaunch.launch(mActivity, WorkReportFormV2EditFragment.class.getName(), bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("reportId", item.getReportId());
                bundle.putString("displayName", item.getReportName());
                bundle.putLong("organizationId", mOrganizationId);
                FragmentLaunch.launch(mActivity, WorkReportWriteReportFragment.class.getName(), bundle);
            }
        }
    }

    /*
     * listActiveWorkReports start
     */
    public void listActiveWorkReports() {
        // Skips the call while a request is pending or after the last page. `onRefresh` clears
        // both conditions before calling.
        if (mIsLoading || mWorkReportTableListAdapter.isStopLoadingMore()) {
            return;
        }
        setIsLoading(true);
        ListWorkReportsCommand command = new ListWorkReportsCommand();
        command.setOwnerType("EhOrganizations");
        command.setOwnerId(mOrganizationId);
        // A null anchor makes this a first-page request.
        command.setPageAnchor(mPageAnchor);
        command.setModuleId(54000L);
        ListActiveWorkReportsRequest listActiveWorkReportsRequest = new ListActiveWorkReportsRequest(TaltevoApp.getContext(), command);
        listActiveWorkReportsRequest.setId(REQUEST_LIST_WORKREPORTS);
        listActiveWorkReportsRequest.setRestCallback(this);
        executeRequest(listActiveWorkReportsRequest.call());
    }

    private void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
    }
    /*
     * listActiveWorkReports end
     */

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_LIST_WORKREPORTS) {
            mSrlRefresh.setRefreshing(false);
            // Clearing the flag here lets the next scroll or refresh send a new request.
            setIsLoading(false);
            ListWorkReportsResponse listWorkReportsResponse = ((ListActiveWorkReportsRestResponse) response).getResponse();
            // A sent command without an anchor is a refresh, so its response replaces the list;
            // otherwise the response adds the next page.
            boolean forRefresh = ((ListWorkReportsCommand) request.getCommand()).getPageAnchor() == null;
            mPageAnchor = listWorkReportsResponse.getNextPageAnchor();
            // A null next anchor marks the last page and stops scroll loading until a refresh.
            if (mPageAnchor == null) {
                mWorkReportTableListAdapter.setStopLoadingMore(true);
            } else {
                mWorkReportTableListAdapter.setStopLoadingMore(false);
            }
            List<WorkReportDTO> list = listWorkReportsResponse.getReports();
            GeneralFormModuleVersion moduleVersion = GeneralFormModuleVersion.fromCode(listWorkReportsResponse.getFormModelversion());
            // `invalidateOptionsMenu` below makes `onPrepareOptionsMenu` run again, so the menu
            // item follows the flag from the newest response.
            isFormV2 = GeneralFormModuleVersion.GENERAL_FORM_V2.equals(moduleVersion);
            if (null != mActivity) {
                mActivity.invalidateOptionsMenu();
            }
            mWorkReportTableListAdapter.setData(list, forRefresh);
            mWorkReportTableListAdapter.notifyDataSetChanged();
            // The check uses the merged count, so an empty appended page keeps the earlier rows
            // visible.
            if (mWorkReportTableListAdapter.getItemCount() == 0) {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "无可写的汇报", null);
            } else {
                mProgress.loadingSuccess();
            }
        }
        // Detaches the fragment from every finished request.
        request.setRestCallback(null);
        return true;

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        if (request.getId() == REQUEST_LIST_WORKREPORTS) {
            mSrlRefresh.setRefreshing(false);
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
            setIsLoading(false);
        }
        request.setRestCallback(null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // `QUIT` ends the request exactly as an error does; other states are ignored.
            case QUIT:
                if (request.getId() == REQUEST_LIST_WORKREPORTS) {
                    mSrlRefresh.setRefreshing(false);
                    mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                    setIsLoading(false);
                }
                request.setRestCallback(null);
                break;
            default:
                break;
        }
    }

    // Reload the page when it is empty
    @Override
    public void todoAfterEmpty() {
        reload();
    }


    @Override
    public void todoAfterError() {
        // Error and blocked-network retries share the same full reload.
        reload();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        reload();
    }

    // Refresh the page when pull feeds
    @Override
    public void onRefresh() {
        // Resetting the anchor and both flags makes the next request a first page that passes the
        // guard and replaces the list.
        mPageAnchor = null;
        mWorkReportTableListAdapter.setStopLoadingMore(false);
        setIsLoading(false);
        listActiveWorkReports();
    }

    // Safe re load
    public void reload() {
        // Shows the full-page loading state before refreshing, unlike a pull refresh, which shows
        // the swipe spinner.
        mProgress.loading();
        onRefresh();
    }
    

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_workreport_model, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem model = menu.findItem(R.id.menu_action_workreport_model);
        // The template entry is visible only when the last response reported form v2.
        model.setVisible(isFormV2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the template screen for this organization only while the fragment still has a
        // context. `super` is called either way.
        if (item.getItemId() == R.id.menu_action_workreport_model) {
            if (null != getContext()) {
                WorkReportModelActivity.actionActivity(getContext(), mOrganizationId);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
