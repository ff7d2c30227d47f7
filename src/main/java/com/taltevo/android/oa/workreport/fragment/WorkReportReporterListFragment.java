/*
 * Shows the work report values submitted in an organization as a paged list:
 * `listSubmittedWorkReportsVal` sends one request at a time, and `onRestComplete` either replaces
 * or appends the adapter data and stores the next page offset. Setup runs in a fixed order from
 * `onViewCreated`: read the organization id, build the views, attach listeners, then load the
 * first page. Pull-to-refresh, the `UiProgress` retry callbacks and the write-report event all
 * reset paging and reload from the first page, while scrolling to the last row fetches the next
 * one. The fragment is registered with `EventBus` only while its view exists; a delete event
 * removes one row and a list-data event replaces the whole list and offset.
 */
package com.taltevo.android.oa.workreport.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.adapter.WorkReportReporterListAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.rest.ListSubmittedWorkReportsValRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.workReport.ListSubmittedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListWorkReportsValResponse;
import com.taltevo.rest.workReport.WorkReportValDTO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkReportReporterListFragment extends BaseFragment implements WorkReportReporterListAdapter.OnWorkReportReporterListItemClickListener, RestCallback, UiProgress.Callback, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = WorkReportReporterListFragment.class.getSimpleName();
    /**
     * Id given to the list request; every REST callback checks it together with the identity of
     * `mListRequest` before touching the UI.
     */
    private static final int REQUEST_LIST_WORKREPORTS_VAL = 1;

    /**
     * Sent as the page size in every list command, including the one handed to the detail screen.
     */
    private int mPageSize = 20;
    /**
     * A null offset in a sent command asks for the first page, and a null offset in a response
     * means there are no more pages.
     */
    private Integer mPageOffset;//在读取下一页时直接将上次请求传回的mPageOffset回传给服务器

    private SwipeRefreshLayout mSrlRefresh;
    private CoordinatorLayout mContentContainer;
    private RecyclerView mRvReporterList;
    private WorkReportReporterListAdapter mWorkReportReporterListAdapter;
    private UiProgress mProgress;
    private FrameLayout mContainer;
    private Activity mActivity;

    //请求网络状态
    private boolean mIsLoading;
    /**
     * Most recent list request. Callbacks compare by identity, so a request that was still in
     * flight when a refresh started no longer updates the list, though its callback is still
     * detached.
     */
    private RestRequestBase mListRequest;
    //企业id
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is tied to the view's lifetime and undone in `onDestroyView`, so event
        // handlers that touch the adapter and views only run while those views exist. The
        // `isRegistered` check avoids registering twice if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_workreport_reporter_list, null);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `parseArgument` must run first because it sets `mActivity`, which `initViews` needs.
        // `initViews` creates the adapter that `initListener` attaches to, and the first request
        // goes out last, after the loading state is shown.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        mActivity = getActivity();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // A missing extra reads as 0, so the default organization is kept. An extra of 42
            // would replace it.
            long orgId = bundle.getLong("organizationId", 0);
            mOrganizationId = orgId > 0 ? orgId : mOrganizationId;
        }
    }

    private void initViews() {
        mContainer = (FrameLayout) findViewById(R.id.container);
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_workreport_refresh);
        mContentContainer = (CoordinatorLayout) findViewById(R.id.content_container);
        mSrlRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRvReporterList = (RecyclerView) findViewById(R.id.rv_workreport_reporter_list);
        mRvReporterList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWorkReportReporterListAdapter = new WorkReportReporterListAdapter();
        mRvReporterList.setAdapter(mWorkReportReporterListAdapter);
        // Returning true consumes touch events while a pull refresh runs, so the list cannot be
        // scrolled or tapped until the refresh response clears the spinner.
        mRvReporterList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSrlRefresh.isRefreshing();
            }
        });
        // `UiProgress` switches between the content container and its loading, empty and error
        // states. It stays in loading until a response or error handler changes it.
        mProgress = new UiProgress(mActivity, this);
        mProgress.attach(mContainer, mContentContainer);
        mProgress.loading();
    }

    private void initListener() {
        mWorkReportReporterListAdapter.setOnWorkReportReciverListItemClickListener(this);
        mSrlRefresh.setOnRefreshListener(this);
        mRvReporterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so that the idle check has the latest position. With 20
            // rows, a last visible position of 19 gives 19 + 1 == 20, which requests the next
            // page. Repeated triggers are absorbed by the guard in `listSubmittedWorkReportsVal`.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mWorkReportReporterListAdapter.getItemCount()) {
                    listSubmittedWorkReportsVal();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) mRvReporterList.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        listSubmittedWorkReportsVal();
    }

    @Override
    public void onOnWorkReportReporterListItemClick(View view, int position) {
        // The detail screen gets the whole loaded list and, only while more pages exist, a command
        // for the next page. The 2 passed at the end is the same value
        // `getWorkReportListDataEvent` accepts.
        List<WorkReportValDTO> list = mWorkReportReporterListAdapter.getData();
        WorkReportValDTO item = mWorkReportReporterListAdapter.getItem(position);
        if (item != null) {
            ListWorkReportsValCommand cmd = null;
            if (mPageOffset != null) {
                //数据未加载完毕时，传入下一页的查询条件
                cmd = getListWorkReportsValCommand();
            }
            WorkReportDetailActivity.actionActivity(mActivity, mOrganizationId, item, list, cmd, 2);
        }
    }

    /**
     * Builds the command from the current `mPageOffset`, so it must be read after the last
     * response has stored the new offset.
     */
    private ListWorkReportsValCommand getListWorkReportsValCommand() {
        ListWorkReportsValCommand command = new ListWorkReportsValCommand();
        command.setOwnerType("EhOrganizations");
        command.setOwnerId(mOrganizationId);
        command.setPageOffset(mPageOffset);
        command.setPageSize(mPageSize);
        return command;
    }

    /*
     * listSubmittedWorkReportsValRequest start
     */
    public void listSubmittedWorkReportsVal() {
        // Skips the call while a request is in flight or after the last page. `onRefresh` clears
        // both conditions first, so a refresh always sends a request.
        if (mIsLoading || mWorkReportReporterListAdapter.isStopLoadingMore()) {
            return;
        }
        setIsLoading(true);
        // 获取此组织已提交工作汇报的员工列表command
        ListWorkReportsValCommand command = getListWorkReportsValCommand();
        // 获取此组织已提交工作汇报的员工列表request
        ListSubmittedWorkReportsValRequest listWorkReportsValRequest = new ListSubmittedWorkReportsValRequest(TaltevoApp.getContext(), command);
        listWorkReportsValRequest.setId(REQUEST_LIST_WORKREPORTS_VAL);
        listWorkReportsValRequest.setRestCallback(this);
        // Stored before executing so that callbacks for this request pass the identity check.
        mListRequest = listWorkReportsValRequest;
        executeRequest(listWorkReportsValRequest.call());
    }

    private void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
    }
    /*
     * listSubmittedWorkReportsValRequest end
     */

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Both the id and the identity must match. Any other request is ignored here but still has
        // its callback removed at the end.
        if (request.getId() == REQUEST_LIST_WORKREPORTS_VAL && request == mListRequest) {
            mSrlRefresh.setRefreshing(false);
            setIsLoading(false);
            ListWorkReportsValResponse listWorkReportsValResponse = ((ListSubmittedWorkReportsValRestResponse) response).getResponse();
            // The offset in the command that was actually sent decides the mode: null means a
            // first page that replaces the list; anything else means a page that is appended.
            boolean forRefresh = ((ListWorkReportsValCommand) request.getCommand()).getPageOffset() == null;
            // A null body shows the empty state and returns early, leaving `mPageOffset`, the stop
            // flag and the current rows untouched.
            if (listWorkReportsValResponse == null) {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
                return true;
            }
            mPageOffset = listWorkReportsValResponse.getNextPageOffset();
            if (mPageOffset == null) {
                // Blocks further scroll-triggered loads until a refresh resets the flag.
                mWorkReportReporterListAdapter.setStopLoadingMore(true);
            } else {
                mWorkReportReporterListAdapter.setStopLoadingMore(false);
            }
            List<WorkReportValDTO> list = listWorkReportsValResponse.getReportVals();
            mWorkReportReporterListAdapter.setData(list, forRefresh);
            mWorkReportReporterListAdapter.notifyDataSetChanged();
            // The check uses the adapter count after merging, so an empty appended page still
            // leaves earlier rows on screen.
            if (mWorkReportReporterListAdapter.getItemCount() == 0) {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
            } else {
                mProgress.loadingSuccess();
            }
        }
        // Detaches this fragment from every finished request, whether or not it was the current
        // one.
        request.setRestCallback(null);
        return true;

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        if (request.getId() == REQUEST_LIST_WORKREPORTS_VAL && request == mListRequest) {
            mSrlRefresh.setRefreshing(false);
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
            setIsLoading(false);
        }
        request.setRestCallback(null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only `QUIT` is handled, and it ends the request exactly as an error does; other states
        // are ignored.
        switch (state) {
            case QUIT:
                if (request.getId() == REQUEST_LIST_WORKREPORTS_VAL && request == mListRequest) {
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


    /**
     * Error and blocked-network retries take the same full reload as the empty page.
     */
    @Override
    public void todoAfterError() {
        reload();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        reload();
    }

    // Refresh the page when pull feeds
    @Override
    public void onRefresh() {
        // Clearing the offset makes the next command a first-page request, and clearing both flags
        // lets it pass the guard even if an older request is still running.
        mPageOffset = null;
        mWorkReportReporterListAdapter.setStopLoadingMore(false);
        setIsLoading(false);
        listSubmittedWorkReportsVal();
    }

    // Safe re load
    public void reload() {
        // Unlike a pull refresh, which shows the swipe spinner, this shows the full-page loading
        // state first.
        mProgress.loading();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportDelectedEvent(WorkReportDelectedEvent event) {
        long reportId = event.getReportId();
        long reportValId = event.getReportValId();
        // Matches the row by both report id and value id; a null result means no row matched, and
        // nothing is redrawn.
        WorkReportValDTO workReportValDTO = mWorkReportReporterListAdapter.removeReport(reportId, reportValId);
        // 删除成功 刷新列表
        if (workReportValDTO != null) {
            if (mWorkReportReporterListAdapter.getItemCount() == 0) {
                mProgress.loadingSuccessButEmpty();
            }
            mWorkReportReporterListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportWriteReportEvent(WorkReportWriteReportEvent event) {
        // After a new report is written, the list is reloaded from the first page.
        reload();
    }


    /**
     * Has no thread mode, so it runs on whatever thread posts the event, unlike the other two
     * handlers. Events whose type is not 2 are ignored.
     */
    @Subscribe
    public void getWorkReportListDataEvent(WorkReportListDataEvent event) {

        //用事件传回的列表数据和下一页的mPageOffset刷新列表
        List<WorkReportValDTO> list = event.getList();
        if (event.getType() != 2) {
            return;
        }

        // Adopts the list and next offset sent back by the detail screen, so scroll paging
        // continues from where that screen stopped.
        mPageOffset = event.getmPageOffset();
        if (mPageOffset == null) {
            mWorkReportReporterListAdapter.setStopLoadingMore(true);
        } else {
            mWorkReportReporterListAdapter.setStopLoadingMore(false);
        }

        // Always replaces the list rather than appending, because the event carries the full list.
        mWorkReportReporterListAdapter.setData(list, true);
        mWorkReportReporterListAdapter.notifyDataSetChanged();
        if (mWorkReportReporterListAdapter.getItemCount() == 0) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
        } else {
            mProgress.loadingSuccess();
        }

    }

}
