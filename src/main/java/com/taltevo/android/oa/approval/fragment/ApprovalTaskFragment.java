/*
 * Shows a paged, pull-to-refresh list of approval flow cases, or of operate-log entries when the
 * search type is the done list, and reports each request's lifecycle to listeners. Query
 * conditions come from a Bundle through setRequestCondition, which calls onRefresh; after a 300 ms
 * delay that sends a CLEAR_AND_LOAD search, and scrolling to the footer row sends a LOAD search
 * using the stored page anchor. onRestComplete replaces or appends rows in the shared
 * mTaskRequestList, then updates the anchor, footer state, progress view and listener result. The
 * adapter reads that same list and mSearchType to choose row types, so the list's element type
 * must match the current search type.
 */
package com.taltevo.android.oa.approval.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowCaseRequest;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowOperateLogsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.FlowOperateLogDTO;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCaseResponse;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;
import com.taltevo.rest.flow.SearchFlowOperateLogResponse;
import com.taltevo.rest.flow.SearchFlowOperateLogsCommand;
import com.taltevo.rest.flow.SearchFlowOperateLogsRestResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own REST callback, refresh listener and progress retry callback, so swipes,
 * retries and responses all route back into the same two search methods.
 */
public class ApprovalTaskFragment extends BaseFragment implements RestCallback, SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {

    /**
     * Request id for a first-page search: the page anchor is reset and the response replaces the
     * list contents.
     */
    private static final int CLEAR_AND_LOAD = 1;

    /**
     * Request id for a next-page search: the response is appended to the existing rows.
     */
    private static final int LOAD = 0;

    private static final String TAG = ApprovalTaskFragment.class.getSimpleName();
    /**
     * Bundle keys read by setRequestCondition; callers of newInstance(Bundle) build their
     * arguments with these.
     */
    public static final String SEARCH_TYPE = "searchType";
    public static final String CASE_STATUS = "caseStatus";
    public static final String SEARCH_KEYWORD = "searchKeyword";
    public static final String MODULE_ID = "moduleId";
    public static final String OWNER_ID = "ownerId";
    public static final String OWNER_TYPE = "ownerType";
    public static final String NEED_EVALUATE = "needEvaluate";
    public static final String USER_ID = "userId";
    public static final String EMPTY_HINT = "emptyHint";
    public static final String SERVICE_TYPE = "serviceType";

    private FragmentActivity mActivity;
    /**
     * Raw list shared with the adapter, holding FlowOperateLogDTO items for the done list and
     * FlowCaseDTO items otherwise; onBindViewHolder casts each item according to mSearchType.
     */
    private List mTaskRequestList = new ArrayList<>();

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private UiProgress mProgress;
    private FrameLayout mContainer;
    private LoadingFooter mLoadingFooter;
    private LinearLayoutManager mLinearLayoutManager;
    private MyTaskAdapter mMyTaskAdapter;
    /**
     * One-shot listener that finishRequestListener clears after each finished request, unlike the
     * entries in mRequestListenerList, which persist.
     */
    private RequestListener mRequestListener;
    /**
     * Anchor for the next search: 0 means first page and is sent as null, -1 means the last
     * response had no next anchor, so there are no more pages.
     */
    private long mNextPageAnchor = 0;
    private int mPageSize = 20;
    /**
     * A value of -1 on these filters means unset; the searches send null for any negative value.
     */
    private byte mSearchType = -1;
    private byte mCaseStatus = -1;
    private String mSearchKeyword;
    private long mModuleId = -1;
    private long mOwnerId;
    private String mOwnerType;
    private boolean mNeedEvaluate;
    private long mUserId = -1;
    private String mEmptyHint;
    /**
     * Defaults to the workbench organization, and setRequestCondition keeps the current value when
     * the Bundle has no organizationId key.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private String mServiceType;
    public static final int FLOW_CASE_DETAIL = 0;
    public static final int EVALUATE = 1;
    private List<RequestListener> mRequestListenerList = new ArrayList<>();

    /**
     * Whether pull-to-refresh is allowed; setUpdateRefreshFunction applies it to the layout once
     * the view exists.
     */
    private boolean isOpenRefreshFunction = true;

    /**
     * Shows the empty page whenever the adapter reports a full data change while the list is
     * empty, for example after a refresh that returns no rows.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (mTaskRequestList == null || mTaskRequestList.size() == 0) {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyHint, null);
            }
        }
    };

    /**
     * Same as the three-argument factory with needEvaluate set to false.
     */
    public static ApprovalTaskFragment newInstance(byte searchType, byte caseStatus) {
        return newInstance(searchType, caseStatus, false);
    }

    /**
     * Only search type, case status and the evaluate flag go into the arguments; every other
     * condition falls back to its -1 or null default in setRequestCondition.
     */
    public static ApprovalTaskFragment newInstance(byte searchType, byte caseStatus, boolean needEvaluate) {
        ApprovalTaskFragment approvalTaskFragment = new ApprovalTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putByte(SEARCH_TYPE, searchType);
        bundle.putByte(CASE_STATUS, caseStatus);
        bundle.putBoolean(NEED_EVALUATE, needEvaluate);
        approvalTaskFragment.setArguments(bundle);
        return approvalTaskFragment;
    }

    /**
     * Takes a caller-built Bundle keyed by the constants above; initData later passes it to
     * setRequestCondition.
     */
    public static ApprovalTaskFragment newInstance(Bundle bundle) {
        ApprovalTaskFragment approvalTaskFragment = new ApprovalTaskFragment();
        approvalTaskFragment.setArguments(bundle);
        return approvalTaskFragment;
    }

    /**
     * Replaces every query condition from the Bundle, so a key missing from it resets that
     * condition to its default instead of keeping the old value, and then starts a refresh. A null
     * Bundle changes nothing and does not refresh. Because onRefresh posts through mContainer, the
     * view must already be built.
     */
    public void setRequestCondition(Bundle bundle) {
        if (null == bundle) {
            return;
        }

        mSearchType = bundle.getByte(SEARCH_TYPE, (byte) -1);
        mCaseStatus = bundle.getByte(CASE_STATUS, (byte) -1);
        mSearchKeyword = bundle.getString(SEARCH_KEYWORD);
        mModuleId = bundle.getLong(MODULE_ID, -1);
        mOwnerId = bundle.getLong(OWNER_ID, -1);
        mOwnerType = bundle.getString(OWNER_TYPE);
        mNeedEvaluate = bundle.getBoolean(NEED_EVALUATE);
        mUserId = bundle.getLong(USER_ID,-1);
        mServiceType = bundle.getString(SERVICE_TYPE);
        // An absent organizationId key keeps the current organization.
        mOrganizationId = bundle.getLong("organizationId",mOrganizationId);
        mEmptyHint = bundle.getString(EMPTY_HINT);
        onRefresh();
    }

    /**
     * The listener is installed before the refresh, so it receives this request's before, start
     * and end callbacks.
     */
    public void setRequestCondition(Bundle bundle, RequestListener requestListener) {
        mRequestListener = requestListener;
        setRequestCondition(bundle);
    }

    /**
     * The retry action on the error page reloads from the first page.
     */
    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Notifies the one-shot listener first, then each registered listener. It runs before the
     * anchor check, so a load-more after the last page still produces a before callback followed
     * by an end callback.
     */
    public void beforeRequestListener() {
        if (mRequestListener != null) {
            mRequestListener.onBeforeRequest();
        }

        for (RequestListener listener : mRequestListenerList) {
            listener.onBeforeRequest();
        }
    }

    /**
     * Fires after the command is built and just before the request is executed.
     */
    public void startRequestListener() {
        if (mRequestListener != null) {
            mRequestListener.onStartRequest();
        }

        for (RequestListener listener : mRequestListenerList) {
            listener.onStartRequest();
        }
    }

    public void endRequestListener(RequestListener.RequestListenerResult result) {
        if (mRequestListener != null) {
            mRequestListener.onEndRequest(result);
        }

        for (RequestListener listener : mRequestListenerList) {
            listener.onEndRequest(result);
        }
    }

    /**
     * Ends the cycle and drops the one-shot listener, so that listener gets at most one end result
     * per setRequestCondition call; registered listeners stay.
     */
    public void finishRequestListener(RequestListener.RequestListenerResult result) {
        endRequestListener(result);
        mRequestListener = null;
    }

    /**
     * Null listeners are ignored. Duplicates are not checked, so adding the same listener twice
     * doubles its callbacks.
     */
    public void setRequestListener(RequestListener listener) {
        if (listener != null) {
            mRequestListenerList.add(listener);
        }
    }

    public byte getSearchType() {
        return mSearchType;
    }

    /**
     * The flag is stored even before the view exists; onCreateView applies it later.
     */
    public void openRefreshFunction(){
        isOpenRefreshFunction = true;
        if (null != mSwipeRefreshLayout){
            setUpdateRefreshFunction();
        }
    }

    public void closeRefreshFunction(){
        isOpenRefreshFunction = false;
        if (null != mSwipeRefreshLayout){
            setUpdateRefreshFunction();
        }
    }


    /**
     * Requires mSwipeRefreshLayout to be non-null, which both callers check or guarantee.
     */
    public void setUpdateRefreshFunction(){
        if(isOpenRefreshFunction){
            mSwipeRefreshLayout.setEnabled(true);
        }else{
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is cached for inflating rows, formatting dates and launching screens from
        // click handlers.
        mActivity = getActivity();
        // Inflated without a parent, so the layout root itself becomes the fragment's view.
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.activity_recycler_view, null);
        // init reaches the first refresh through initData before the refresh flag is applied on
        // the next line.
        init();
        setUpdateRefreshFunction();
        return mSwipeRefreshLayout;
    }
    @Override
    public void onDestroyView() {
        // Cancels queued requests registered under this fragment's toString() tag before the views
        // go away.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroyView();
    }

    /**
     * Row for every list except the done list, bound from a FlowCaseDTO.
     */
    private class MyTaskViewHolder extends RecyclerView.ViewHolder {

        private View mRoot;
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvContent;
        private TextView mTvDate;
        private TextView mBtnEvaluate;

        public MyTaskViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvTitle = mRoot.findViewById(R.id.title_tv);
            mTvStatus = mRoot.findViewById(R.id.status);
            mTvContent = mRoot.findViewById(R.id.content);
            mTvDate = mRoot.findViewById(R.id.date);
            mBtnEvaluate = mRoot.findViewById(R.id.btn_evaluate);
        }

        /**
         * A null DTO returns early, so a recycled row keeps whatever it showed before.
         */
        public void bindData(FlowCaseDTO dto) {

            if (dto == null) {
                return;
            }

            mTvTitle.setText(dto.getTitle());
            // The status slot shows the case's current lane.
            mTvStatus.setText(dto.getCurrentLane());
            mTvContent.setText(dto.getContent());

            Timestamp createTimeStamp = dto.getCreateTime();
            if (createTimeStamp != null) {
                String dateString = DateUtils.formatTime2String(createTimeStamp.getTime(), mActivity);
                mTvDate.setText(dateString);
            } else {
                // Cleared explicitly because a recycled row may still show a previous date.
                mTvDate.setText("");
            }

            // Hidden on every bind, regardless of the case's evaluate flag.
            mBtnEvaluate.setVisibility(View.GONE);

            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // A null or negative case id makes the click do nothing.
                    Long flowCaseId = dto.getId();
                    if (flowCaseId == null || flowCaseId < 0) {
                        return;
                    }

                    String routeUri = dto.getRouteUri();
                    // A non-empty route URI takes precedence over opening the detail screen.
                    if (!TextUtils.isEmpty(routeUri)) {
                        Router.open(mActivity, routeUri);
                        return;
                    }

                    // A missing module id or status is passed as 0. The evaluate flag is TRUE only
                    // when the DTO's string equals the TRUE code written as text; anything else,
                    // including null, gives FALSE.
                    FlowCaseDetailActivity.actionActivityForResult(mActivity, flowCaseId, mSearchType,
                            dto.getModuleId() != null ? dto.getModuleId() : 0,
                            dto.getStatus() == null ? (byte) 0 : dto.getStatus(),
                            (String.valueOf(TrueOrFalseFlag.TRUE.getCode()).equals(dto.getNeedEvaluate()) ? TrueOrFalseFlag.TRUE : TrueOrFalseFlag.FALSE).getCode());
                }
            });

            mBtnEvaluate.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long applyUserId = dto.getApplyUserId();
                    Long flowCaseId = dto.getId();
                    Long currentNodeId = dto.getCurrentNodeId();
                    String title = dto.getTitle();
                    String moduleName = dto.getModuleName();
                    String content = dto.getContent();
                    Timestamp createTime = dto.getCreateTime();
                    Byte flowCaseStatus = dto.getStatus();

                    // Passes the case details along with the creation time converted to epoch
                    // milliseconds.
                    EvaluateTaskActivity.actionActivityForResult(mActivity, applyUserId, flowCaseId, currentNodeId, title, moduleName, content, createTime.getTime(), flowCaseStatus, 1);
                }
            });
        }
    }

    /**
     * Row for done-list entries, which are operate logs rather than cases.
     */
    private class TaskDoneViewHolder extends RecyclerView.ViewHolder {

        private View mRoot;
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvContent;
        private TextView mTvDate;

        public TaskDoneViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvTitle = mRoot.findViewById(R.id.title_tv);
            mTvStatus = mRoot.findViewById(R.id.status);
            mTvContent = mRoot.findViewById(R.id.content);
            mTvDate = mRoot.findViewById(R.id.date);
        }

        /**
         * Slot use differs from MyTaskViewHolder: the status slot shows the log time and the date
         * slot shows the log text.
         */
        public void bindData(FlowOperateLogDTO dto) {

            if (dto == null) {
                return;
            }

            mTvTitle.setText(dto.getFlowCaseTitle());

            Timestamp createTimeStamp = dto.getCreateTime();
            if (createTimeStamp != null) {
                String dateString = DateUtils.formatTime2String(createTimeStamp.getTime(), mActivity);
                mTvStatus.setText(dateString);
            } else {
                mTvStatus.setText("");
            }
            // A null log text shows a single space so a recycled row does not keep the previous
            // row's text.
            mTvDate.setText(dto.getLogContent() == null ? " " :dto.getLogContent());
            mTvContent.setText(dto.getFlowCaseContent());

            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {

                    // The route URI is checked before the case id here, so a log with a route
                    // opens even when its case id is missing.
                    String routeUri = dto.getRouteUri();
                    if (!TextUtils.isEmpty(routeUri)) {
                        Router.open(mActivity, routeUri);
                        return;
                    }

                    Long flowCaseId = dto.getFlowCaseId();
                    if (flowCaseId == null || flowCaseId < 0) {
                        return;
                    }

                    // Done entries always open with status FINISHED and evaluation off.
                    FlowCaseDetailActivity.actionActivityForResult(mActivity, flowCaseId, mSearchType,
                            dto.getModuleId() != null ? dto.getModuleId() : 0,
                            FlowCaseStatus.FINISHED.getCode(),
                            TrueOrFalseFlag.FALSE.getCode());
                }
            });

        }
    }

    /**
     * Adapter over mTaskRequestList that adds one footer row at the end. View type 3 is the
     * footer, 2 is a done-list row and 1 is any other row.
     */
    private class MyTaskAdapter extends RecyclerView.Adapter {

        /**
         * Set once the server reports no next page. It collapses the footer and blocks
         * scroll-triggered loads.
         */
        private boolean isStopLoadingMore;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;

            // Every footer holder wraps the single shared LoadingFooter view.
            if (viewType == 3) {
                holder = new RecyclerView.ViewHolder(mLoadingFooter.getView()) {
                };
            } else if (viewType == 1) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_my_task, parent, false);
                holder = new MyTaskViewHolder(view);
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_task_done, parent, false);
                holder = new TaskDoneViewHolder(view);
            }


            return holder;
        }

        /**
         * Rebinds all rows so the footer picks up its new size and visibility.
         */
        public void setStopLoadingMore(boolean stopLoadingMore) {
            isStopLoadingMore = stopLoadingMore;
            notifyDataSetChanged();
        }

        public boolean isStopLoadingMore() {
            return isStopLoadingMore;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The position equal to the list size is the footer; with 20 items, that is position
            // 20.
            if (position == mTaskRequestList.size()) {
                if (!isStopLoadingMore) {
                    // Full display width and 48 dp high while more pages may follow.
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48));
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                    mLoadingFooter.getView().setVisibility(View.VISIBLE);
                } else {
                    // Zero size and GONE, so a finished list leaves no footer gap.
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                    mLoadingFooter.getView().setVisibility(View.GONE);
                }
            } else {
                // The cast follows mSearchType, so the list must have been filled under the same
                // search type.
                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                    FlowOperateLogDTO dto = (FlowOperateLogDTO) mTaskRequestList.get(position);
                    ((TaskDoneViewHolder) holder).bindData(dto);
                } else {
                    FlowCaseDTO dto = (FlowCaseDTO) mTaskRequestList.get(position);
                    ((MyTaskViewHolder) holder).bindData(dto);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == mTaskRequestList.size()) {
                return 3;
            } else {
                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        }

        @Override
        public int getItemCount() {
            // An empty list also drops the footer, giving 0 rows so the empty page shows.
            // Otherwise the count is size plus one; 20 items give 21.
            if (mTaskRequestList != null && mTaskRequestList.size() > 0) {
                return mTaskRequestList.size() + 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Views and the adapter must exist before initData triggers the refresh, and refreshView reads
     * the mSearchType that initData has just set.
     */
    private void init() {
        initView();
        initData();
        initListener();
        refreshView();
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRecyclerView = (RecyclerView) mSwipeRefreshLayout.findViewById(R.id.recycler_view);
        // Returning true consumes touches while a refresh runs, so the list cannot be scrolled or
        // tapped during a reload.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSwipeRefreshLayout.isRefreshing();
            }
        });

        // The progress view covers the recycler inside the container and stays in the loading
        // state until the first response arrives.
        mProgress = new UiProgress(getContext(), this);
        mContainer = mSwipeRefreshLayout.findViewById(R.id.container);
        mProgress.attach(mContainer, mRecyclerView);
        mProgress.loading();

        mLoadingFooter = new LoadingFooter(mActivity);
        mLinearLayoutManager = new AvoidIndexOutOfBoundsExceptionLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mMyTaskAdapter = new MyTaskAdapter();
        mRecyclerView.setAdapter(mMyTaskAdapter);
    }

    /**
     * Linear layout manager that absorbs IndexOutOfBoundsException during vertical scrolling and
     * turns off predictive item animations.
     */
    public class AvoidIndexOutOfBoundsExceptionLinearLayoutManager extends LinearLayoutManager {

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context) {
            super(context);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * When that exception occurs, the stack trace is printed and the scroll is reported as 0
         * pixels moved.
         */
        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                return super.scrollVerticallyBy(dy, recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return 0;
            }
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }

    /**
     * Adds one spacing decoration chosen from the search type at view creation; a later change of
     * mSearchType does not replace it.
     */
    private void refreshView() {
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every row except the first gets a small top gap in the done list; in other
                    // lists, every row including the first gets the module gap.
                    int position = parent.getChildAdapterPosition(view);
                    if (position != 0) {
                        outRect.top = getResources().getDimensionPixelOffset(R.dimen.divider_small);
                    }
                }
            });
        } else {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.divider_module_default);
                }
            });
        }
    }

    /**
     * Wires swipe refresh, the empty-page observer and load-more on scroll.
     */
    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mMyTaskAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads the next page when scrolling stops with the footer as the last visible
                    // item, for example lastVisibleItem 20 with 21 items. Nothing loads once the
                    // last page has arrived.
                    if (lastVisibleItem + 1 == mMyTaskAdapter.getItemCount() && !mMyTaskAdapter.isStopLoadingMore()) {
                        // Uses the same branch as onRefresh, so the LOAD response type matches the
                        // list contents.
                        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                            searchFlowCaseForDone(LOAD);
                        } else {
                            searchFlowCase(LOAD);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Updated on each scroll so the idle check uses the last position seen.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

            }
        });
    }

    private void initData() {
        setRequestCondition(getArguments());
    }

    /**
     * With isClear, the old rows are dropped even when dataList is null, leaving the list empty.
     * It returns false for a null list, so callers skip notifyDataSetChanged, though
     * setStopLoadingMore still notifies afterwards.
     */
    public boolean addDataList(List dataList, boolean isClear) {
        if (isClear) {
            mTaskRequestList.clear();
        }

        if (dataList == null)
            return false;

        return mTaskRequestList.addAll(dataList);
    }

    public int getDataSize() {
        return mTaskRequestList.size();
    }

    /**
     * Sends one flow-case search unless another is loading. The footer state serves as the
     * in-flight guard, and a rejected call fires no listener callbacks.
     */
    private void searchFlowCase(int requestType) {
        // Any state other than Idle, TheEnd or Error means a request is in flight, so this call
        // only stops the refresh spinner.
        if (mLoadingFooter.getState() == LoadingFooter.State.Idle ||
                mLoadingFooter.getState() == LoadingFooter.State.TheEnd ||
                mLoadingFooter.getState() == LoadingFooter.State.Error) {

        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The state is checked again under the fragment's lock before it is set to Loading.
        synchronized (this) {
            if (mLoadingFooter.getState() == LoadingFooter.State.Idle ||
                    mLoadingFooter.getState() == LoadingFooter.State.TheEnd ||
                    mLoadingFooter.getState() == LoadingFooter.State.Error) {

            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            beforeRequestListener();
            // A LOAD after the last page ends with CANCEL and sends nothing, while CLEAR_AND_LOAD
            // restarts from anchor 0.
            if (requestType != CLEAR_AND_LOAD) {
                if (mNextPageAnchor == -1) {
                    finishRequestListener(RequestListener.RequestListenerResult.CANCEL);
                    return;
                }
            } else {
                mNextPageAnchor = 0;
            }

            // Marks the request as in flight; the callbacks below move the footer back to Idle,
            // TheEnd or Error.
            mLoadingFooter.setState(LoadingFooter.State.Loading);
            SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
            // Negative filter values are sent as null, and anchor 0 is sent as null so the server
            // returns the first page.
            cmd.setUserId(mUserId >= 0 ? mUserId : null);
            cmd.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
            cmd.setPageSize(mPageSize);
            cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            cmd.setFlowCaseSearchType(mSearchType >= 0 ? mSearchType : null);
            cmd.setFlowCaseStatus(mCaseStatus >= 0 ? mCaseStatus : null);
            cmd.setKeyword(mSearchKeyword);
            cmd.setModuleId(mModuleId >= 0 ? mModuleId : null);
            cmd.setOwnerId(mOwnerId >= 0 ? mOwnerId : null);
            cmd.setOwnerType(mOwnerType);
            cmd.setServiceType(mServiceType);
            cmd.setOrganizationId(mOrganizationId);
            SearchFlowCaseRequest request = new SearchFlowCaseRequest(mActivity, cmd);
            // The request id carries LOAD or CLEAR_AND_LOAD, so onRestComplete knows whether to
            // append or replace.
            request.setId(requestType);
            request.setRestCallback(ApprovalTaskFragment.this);
            startRequestListener();
            executeRequest(request.call());

        }
    }

    /**
     * Same guard and anchor flow as searchFlowCase, but for the operate logs shown in the done
     * list. This command sets no namespace, search type, case status or owner fields.
     */
    private void searchFlowCaseForDone(int requestType) {
        if (mLoadingFooter.getState() == LoadingFooter.State.Idle ||
                mLoadingFooter.getState() == LoadingFooter.State.TheEnd ||
                mLoadingFooter.getState() == LoadingFooter.State.Error) {

        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        synchronized (this) {
            if (mLoadingFooter.getState() == LoadingFooter.State.Idle ||
                    mLoadingFooter.getState() == LoadingFooter.State.TheEnd ||
                    mLoadingFooter.getState() == LoadingFooter.State.Error) {

            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            beforeRequestListener();
            // The literal 1 has the same value as CLEAR_AND_LOAD.
            if (requestType != 1) {
                if (mNextPageAnchor == -1) {
                    finishRequestListener(RequestListener.RequestListenerResult.CANCEL);
                    return;
                }
            } else {
                mNextPageAnchor = 0;
            }

            mLoadingFooter.setState(LoadingFooter.State.Loading);
            SearchFlowOperateLogsCommand cmd = new SearchFlowOperateLogsCommand();
            cmd.setUserId(mUserId >= 0 ? mUserId : null);
            cmd.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
            cmd.setPageSize(mPageSize);
            cmd.setKeyword(mSearchKeyword);
            cmd.setServiceType(mServiceType);
            cmd.setModuleId(mModuleId >= 0 ? mModuleId : null);
            cmd.setOrganizationId(mOrganizationId);
            SearchFlowOperateLogsRequest request = new SearchFlowOperateLogsRequest(mActivity, cmd);
            request.setId(requestType);
            request.setRestCallback(ApprovalTaskFragment.this);
            startRequestListener();
            executeRequest(request.call());

        }
    }

    /**
     * Each branch parses the response type for the current mSearchType, updates the anchor and
     * rows, then sets the footer, progress view and listener result from the resulting list size.
     * The method returns false.
     */
    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {

        switch (restRequestBase.getId()) {
            case LOAD:
                mSwipeRefreshLayout.setRefreshing(false);

                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {

                    SearchFlowOperateLogResponse rsp = ((SearchFlowOperateLogsRestResponse) restResponseBase).getResponse();
                    if (null != rsp) {
                        // A null next anchor becomes -1, marking the last page.
                        mNextPageAnchor = rsp.getNextPageAnchor() == null ? -1 : rsp.getNextPageAnchor();

                        // LOAD appends to the existing rows.
                        if (addDataList(rsp.getLogs(), false)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                } else {

                    SearchFlowCaseResponse rsp = ((SearchFlowCasesRestResponse) restResponseBase).getResponse();
                    if (null != rsp) {
                        mNextPageAnchor = rsp.getNextPageAnchor() == null ? -1 : rsp.getNextPageAnchor();

                        if (addDataList(rsp.getFlowCases(), false)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs even when the response body is null, in which case the anchor keeps its
                // previous value.
                mMyTaskAdapter.setStopLoadingMore(mNextPageAnchor == -1);
                mLoadingFooter.setState(mNextPageAnchor == -1 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
                // If the list is still empty after the merge, the empty page shows and listeners
                // get EMPTY; otherwise they get SUCCESS.
                if (mTaskRequestList.size() <= 0) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyHint, null);
                    finishRequestListener(RequestListener.RequestListenerResult.EMPTY);
                } else {
                    mProgress.loadingSuccess();
                    finishRequestListener(RequestListener.RequestListenerResult.SUCCESS);
                }
                break;

            // CLEAR_AND_LOAD replaces the rows, but a null response body leaves the old rows in
            // place.
            case CLEAR_AND_LOAD:
                mSwipeRefreshLayout.setRefreshing(false);
                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                    SearchFlowOperateLogResponse rsp = ((SearchFlowOperateLogsRestResponse) restResponseBase).getResponse();
                    if (null != rsp) {
                        mNextPageAnchor = rsp.getNextPageAnchor() == null ? -1 : rsp.getNextPageAnchor();
                        // Clears before adding, so a null list from the server leaves the list
                        // empty.
                        if (addDataList(rsp.getLogs(), true)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    SearchFlowCaseResponse rsp = ((SearchFlowCasesRestResponse) restResponseBase).getResponse();
                    if (null != rsp) {
                        mNextPageAnchor = rsp.getNextPageAnchor() == null ? -1 : rsp.getNextPageAnchor();
                        if (addDataList(rsp.getFlowCases(), true)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                }

                mMyTaskAdapter.setStopLoadingMore(mNextPageAnchor == -1);
                mLoadingFooter.setState(mNextPageAnchor == -1 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);

                if (mTaskRequestList.size() <= 0) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyHint, null);
                    finishRequestListener(RequestListener.RequestListenerResult.EMPTY);
                } else {
                    mProgress.loadingSuccess();
                    finishRequestListener(RequestListener.RequestListenerResult.SUCCESS);
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Setting the footer to Error lets the guard accept the next search. The retry page is shown
     * and listeners get ERROR.
     */
    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorDescription) {

        switch (restRequestBase.getId()) {
            case LOAD:
            case CLEAR_AND_LOAD:
                mLoadingFooter.setState(LoadingFooter.State.Error);
                mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");
                mSwipeRefreshLayout.setRefreshing(false);
                finishRequestListener(RequestListener.RequestListenerResult.ERROR);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * On QUIT the footer returns to Idle rather than Error, but the page shown and the listener
     * result match the error case.
     */
    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                switch (restRequestBase.getId()) {
                    case CLEAR_AND_LOAD:
                    case LOAD:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");
                        mSwipeRefreshLayout.setRefreshing(false);
                        finishRequestListener(RequestListener.RequestListenerResult.ERROR);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Waits 300 ms, then always loads from the first page using the branch that matches
     * mSearchType.
     */
    @Override
    public void onRefresh() {
        mContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                    searchFlowCaseForDone(CLEAR_AND_LOAD);
                } else {
                    searchFlowCase(CLEAR_AND_LOAD);
                }

                // 刷新最新列表时，清空未读数
                if (mSearchType == FlowCaseSearchType.TODO_LIST.getCode()) {
                    // Posted right after the search is sent, without waiting for its result.
                    ApprovalUnReadCountChangeEvent event = new ApprovalUnReadCountChangeEvent(0);
                    EventBus.getDefault().post(event);
                }
            }
        }, 300);
    }

    /**
     * Callbacks for one search: onBeforeRequest comes before the anchor check, onStartRequest just
     * before execution, and onEndRequest once with the outcome.
     */
    public interface RequestListener {

        enum RequestListenerResult {
            /**
             * CANCEL is sent only for a load-more requested after the last page; EMPTY and SUCCESS
             * depend on the list size after the response.
             */
            EMPTY, SUCCESS, ERROR, CANCEL;
        }

        void onBeforeRequest();

        void onStartRequest();

        void onEndRequest(RequestListenerResult requestListenerResult);
    }
}
