/*
 * Shows a paged, pull-to-refresh list of workflow cases, or of operate logs when the search type
 * is the done list, fetched from the server with search commands built from the fragment's
 * arguments. setRequestCondition reads the conditions and starts a clearing load; scrolling to the
 * footer appends the next page using mNextPageAnchor, where 0 means the first page and -1 means no
 * more pages. Each request carries its load type as its id, so the REST callbacks know whether to
 * replace or append the list before they update the footer, the progress view and the request
 * listeners. The adapter, both view holders and the callbacks all read the shared mTaskRequestList
 * and mSearchType, and item taps open a route URI or the case detail screen.
 */
package com.taltevo.android.vendor.modual.workflow.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own REST callback, refresh listener and UiProgress callback, so network results,
 * pull gestures and retry taps all lead into the same search methods.
 */
public class TaskFragment extends BaseFragment implements RestCallback, SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {
    private static final String TAG = "TaskFragment";
    /**
     * Load types, also used as request ids: LOAD appends the next page, CLEAR_AND_LOAD empties the
     * list and starts again from the first page.
     */
    private final static int LOAD = 0;
    private final static int CLEAR_AND_LOAD = 1;
    public static final int FLOW_CASE_DETAIL = 0;
    /**
     * Passed as the request code when the evaluation screen is opened.
     */
    public static final int EVALUATE = 1;
    // view types of the list adapter
    private static final int ITEM_LOAD = 1;
    private static final int ITEM_DONE = 2;
    private static final int FOOTER = 3;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private AvoidIndexOutOfBoundsExceptionLinearLayoutManager mLinearLayoutManager;
    private FrameLayout mContainer;
    private FragmentActivity mActivity;
    private UiProgress mUiProgress;
    private LoadingFooter mLoadingFooter;
    /**
     * Holds FlowCaseDTO items, or FlowOperateLogDTO items for the done list; the adapter adds one
     * footer row after them.
     */
    private List<Object> mTaskRequestList = new ArrayList<>();
    /**
     * Paging cursor: 0 requests the first page and is sent as null, -1 means the server returned
     * no next anchor, and any other value is sent as the anchor.
     */
    private long mNextPageAnchor = 0L;
    private int mPageSize = 20;

    /**
     * Negative defaults mean unset: each search sends null instead of a negative value.
     */
    private byte mSearchType = -1;
    private byte mCaseStatus = -1;
    private String mSearchKeyword;
    private long mModuleId = -1L;
    private long mOwnerId;
    private String mOwnerType;
    private boolean mNeedEvaluate;
    private long mUserId = -1;
    private String mServiceType;
    /**
     * 0 means no organization, and the command's organization id is then left unset.
     */
    private long mOrganizationId;

    /**
     * One-shot listener passed with setRequestCondition and dropped when a request finishes, while
     * mRequestListenerList keeps its listeners for every request.
     */
    private RequestListener mRequestListener;
    private List<TaskFragment.RequestListener> mRequestListenerList = new ArrayList<>();

    /**
     * Kept so the setting can be applied when the view is created later, because the
     * SwipeRefreshLayout may not exist yet.
     */
    private boolean isOpenRefreshFunction = true;

    private MyTaskAdapter mMyTaskAdapter;
    public static final String SEARCH_TYPE = "searchType";
    public static final String CASE_STATUS = "caseStatus";
    public static final String SEARCH_KEYWORD = "searchKeyword";
    public static final String MODULE_ID = "moduleId";
    public static final String NEED_EVALUATE = "needEvaluate";
    public static final String ORGANIZATION_ID = "organizationId";
    public static final String OWNER_ID = "ownerId";
    public static final String OWNER_TYPE = "ownerType";
    public static final String USER_ID = "userId";
    public static final String SERVICE_TYPE = "serviceType";
    /**
     * The default organization comes from the workbench and is replaced by the ORGANIZATION_ID
     * argument when that key is present.
     */
    public TaskFragment() {
        mOrganizationId = WorkbenchHelper.getOrgId();
    }

    public static TaskFragment newInstance(Long organizationId, byte searchType, byte caseStatus) {
        return newInstance(organizationId, searchType, caseStatus, false);
    }

    /**
     * A null organization id is stored as 0, which later leaves the organization out of the search
     * command.
     */
    public static TaskFragment newInstance(Long organizationId, byte searchType, byte caseStatus, boolean needEvaluate) {
        TaskFragment fragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ORGANIZATION_ID, organizationId == null ? 0L : organizationId);
        bundle.putByte(SEARCH_TYPE, searchType);
        bundle.putByte(CASE_STATUS, caseStatus);
        bundle.putBoolean(NEED_EVALUATE, needEvaluate);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The bundle becomes the arguments unchanged; any key it lacks falls back to the defaults in
     * setRequestCondition.
     */
    public static TaskFragment newInstance(Bundle bundle) {
        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads all search conditions and at once reloads from the first page, so it needs the adapter
     * and footer created in initView. A null bundle changes nothing and starts no request.
     * Example: a bundle with only SEARCH_TYPE set to the done-list code leaves the other
     * conditions at their defaults and runs searchFlowCaseForDone.
     */
    public void setRequestCondition(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mSearchType = bundle.getByte(SEARCH_TYPE, (byte) -1);
        mCaseStatus = bundle.getByte(CASE_STATUS, (byte) -1);
        mSearchKeyword = bundle.getString(SEARCH_KEYWORD);
        mModuleId = bundle.getLong(MODULE_ID, -1);
        // A missing OWNER_ID gives -1, which the search sends as null; the field's own default
        // before this call is 0.
        mOwnerId = bundle.getLong(OWNER_ID, -1);
        mOwnerType = bundle.getString(OWNER_TYPE);
        mNeedEvaluate = bundle.getBoolean(NEED_EVALUATE);
        mUserId = bundle.getLong(USER_ID, -1);
        mServiceType = bundle.getString(SERVICE_TYPE);
        // Falls back to the current value, so the constructor's workbench organization is kept
        // when the key is absent.
        mOrganizationId = bundle.getLong(ORGANIZATION_ID, mOrganizationId);
        // The done list queries operate logs instead of flow cases; the same test also chooses
        // view types, casts and response handling elsewhere.
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
            searchFlowCaseForDone(CLEAR_AND_LOAD);
        } else {
            searchFlowCase(CLEAR_AND_LOAD);
        }
    }

    /**
     * The one-shot listener is set before the load starts, so it receives that request's before,
     * start and end calls.
     */
    public void setRequestCondition(Bundle bundle, RequestListener requestListener) {
        this.mRequestListener = requestListener;
        setRequestCondition(bundle);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    /**
     * Callbacks around each search: onBeforeRequest runs first, onStartRequest just before the
     * request is sent, and onEndRequest once with the outcome, which is CANCEL when no further
     * page exists.
     */
    public interface RequestListener {
        void onBeforeRequest();

        void onStartRequest();

        void onEndRequest(TaskFragment.RequestListener.RequestListenerResult requestListenerResult);

        enum RequestListenerResult {
            EMPTY,
            SUCCESS,
            ERROR,
            CANCEL
        }
    }

    public void beforeRequestListener() {
        if (mRequestListener != null) {
            mRequestListener.onBeforeRequest();
        }
        for (TaskFragment.RequestListener listener : mRequestListenerList) {
            listener.onBeforeRequest();
        }
    }

    public void startRequestListener() {
        if (mRequestListener != null) {
            mRequestListener.onStartRequest();
        }
        for (TaskFragment.RequestListener listener : mRequestListenerList) {
            listener.onStartRequest();
        }
    }

    /**
     * The one-shot listener hears each event before the listeners in the list.
     */
    public void endRequestListener(TaskFragment.RequestListener.RequestListenerResult requestListenerResult) {
        if (mRequestListener != null) {
            mRequestListener.onEndRequest(requestListenerResult);
        }
        for (TaskFragment.RequestListener listener : mRequestListenerList) {
            listener.onEndRequest(requestListenerResult);
        }
    }

    /**
     * Ends a request by notifying every listener, then drops the one-shot listener so later
     * requests no longer reach it.
     */
    public void finishRequestListener(TaskFragment.RequestListener.RequestListenerResult requestListenerResult) {
        endRequestListener(requestListenerResult);
        this.mRequestListener = null;
    }

    /**
     * Adds a listener that stays for all later requests; null is ignored and the same listener can
     * be added twice.
     */
    public void setRequestListener(TaskFragment.RequestListener requestListener) {
        if (requestListener != null) {
            mRequestListenerList.add(requestListener);
        }
    }

    public byte getSearchType() {
        return mSearchType;
    }

    /**
     * Takes effect at once only when the view exists; otherwise onCreateView applies the stored
     * flag.
     */
    public void openRefreshFunction() {
        isOpenRefreshFunction = true;
        if (mSwipeRefreshLayout != null) {
            setUpdateRefreshFunction();
        }
    }

    public void closeRefreshFunction() {
        isOpenRefreshFunction = false;
        if (mSwipeRefreshLayout != null) {
            setUpdateRefreshFunction();
        }
    }

    public void setUpdateRefreshFunction() {
        if (isOpenRefreshFunction) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // The inflated layout root is the SwipeRefreshLayout itself, which holds the list and the
        // progress container.
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.activity_recycler_view, null);
        init();
        setUpdateRefreshFunction();
        return mSwipeRefreshLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever the request code, shows the spinner and reloads the whole list.
        if (resultCode == Activity.RESULT_OK) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initListener, which runs for each new view.
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        // Order matters: initData starts a clearing load that uses the adapter and footer from
        // initView, and the listeners are attached after that first request is sent.
        initView();
        initData();
        initListener();
        refreshView();
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRecyclerView = (RecyclerView) mSwipeRefreshLayout.findViewById(R.id.recycler_view);
        // Consumes touches on the list while a refresh runs, so the user cannot scroll or tap
        // items during a reload.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSwipeRefreshLayout.isRefreshing();
            }
        });
        mContainer = (FrameLayout) mSwipeRefreshLayout.findViewById(R.id.container);
        mUiProgress = new UiProgress(getContext(), this);
        // UiProgress switches the container between the loading, empty and error states over the
        // list, starting in loading.
        mUiProgress.attach(mContainer, mRecyclerView);
        mUiProgress.loading();
        mLoadingFooter = new LoadingFooter(mActivity);

        // This layout manager catches index errors while scrolling; see its class below.
        mLinearLayoutManager = new AvoidIndexOutOfBoundsExceptionLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mMyTaskAdapter = new MyTaskAdapter();
        mRecyclerView.setAdapter(mMyTaskAdapter);
    }

    private void refreshView() {

        // Done rows get a small gap above every row except the first; other lists get the default
        // gap above every row, the first included.
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) != 0) {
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

    private void initListener() {
        EventBus.getDefault().register(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The observer shows the empty state whenever a full data-set change leaves the list
        // empty.
        mMyTaskAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        // Loads the next page when scrolling stops with the footer, the last adapter position,
        // visible and no page request is running (its footer shows Loading). Example: 20 items
        // plus the footer gives a count of 21, so last visible index 20 triggers the load.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mMyTaskAdapter.getItemCount()
                        && !mMyTaskAdapter.isStopLoadingMore()
                        && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                    if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                        searchFlowCaseForDone(LOAD);
                    } else {
                        searchFlowCase(LOAD);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check compares against the latest visible
                // position.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        setRequestCondition(bundle);
    }

    /**
     * Replaces or extends the data and reports whether items were added; null input adds nothing
     * and returns false. The notify here runs before the add, so callers notify again after a true
     * result to show the new rows.
     */
    public boolean addDataList(List list, boolean isClear) {
        if (isClear) {
            mTaskRequestList.clear();
        }
        mMyTaskAdapter.notifyDataSetChanged();
        if (list == null) {
            return false;
        }
        return mTaskRequestList.addAll(list);
    }

    public int getDataSize() {
        return mTaskRequestList.size();
    }

    private class MyTaskAdapter extends RecyclerView.Adapter {
        /**
         * Set after each response when the page anchor is -1; it hides the footer and stops the
         * scroll listener from asking for more.
         */
        private boolean isStopLoadingMore;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The footer reuses the single LoadingFooter view owned by the fragment instead of
            // inflating a row.
            if (viewType == FOOTER) {
                return new RecyclerView.ViewHolder(mLoadingFooter.getView()) {
                };
            } else if (viewType == ITEM_LOAD) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_my_task, parent, false);
                return new MyTaskViewHolder(view);
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_task_done, parent, false);
                return new TaskDoneViewHolder(view);
            }
        }

        public void setStopLoadingMore(boolean stopLoadingMore) {
            isStopLoadingMore = stopLoadingMore;
            notifyDataSetChanged();
        }

        public boolean isStopLoadingMore() {
            return isStopLoadingMore;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The position after the last item is the footer. While more pages exist it gets full
            // display width and 48dp height; otherwise it shrinks to zero size and is hidden.
            if (position == mTaskRequestList.size()) {
                if (!isStopLoadingMore) {
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48));
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                    mLoadingFooter.getView().setVisibility(View.VISIBLE);
                } else {
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                    mLoadingFooter.getView().setVisibility(View.GONE);
                }
                return;
            }
            // The cast matches the view type chosen in getItemViewType, which uses the same
            // search-type test.
            if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                FlowOperateLogDTO requestModel = (FlowOperateLogDTO) mTaskRequestList.get(position);
                ((TaskDoneViewHolder) holder).bindData(requestModel);

            } else {
                FlowCaseDTO requestModel = (FlowCaseDTO) mTaskRequestList.get(position);
                ((MyTaskViewHolder) holder).bindData(requestModel);
            }
        }


        @Override
        public int getItemViewType(int position) {
            if (position == mTaskRequestList.size()) {
                return FOOTER;
            }
            if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                return ITEM_DONE;
            }
            return ITEM_LOAD;
        }

        @Override
        public int getItemCount() {
            // An empty list gives no rows at all, not even the footer, so the scroll listener
            // cannot page. Example: 20 items give 21 rows, with the footer at position 20.
            if (mTaskRequestList != null && mTaskRequestList.size() > 0) {
                return mTaskRequestList.size() + 1;
            }
            return 0;
        }
    }

    /**
     * Binds a FlowCaseDTO row for every list except the done list.
     */
    private class MyTaskViewHolder extends RecyclerView.ViewHolder {
        private View mRoot;
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvContent;
        private TextView mTvDate;
        private TextView mBtnEvaluate;

        public MyTaskViewHolder(View view) {
            super(view);
            this.mRoot = view;
            mTvTitle = (TextView) mRoot.findViewById(R.id.title_tv);
            mTvStatus = (TextView) mRoot.findViewById(R.id.status);
            mTvContent = (TextView) mRoot.findViewById(R.id.content);
            mTvDate = (TextView) mRoot.findViewById(R.id.date);
            mBtnEvaluate = (TextView) mRoot.findViewById(R.id.btn_evaluate);
        }

        public void bindData(FlowCaseDTO dto) {
            if (dto == null) {
                return;
            }
            mTvTitle.setText(dto.getTitle());
            mTvStatus.setText(dto.getCurrentLane());
            mTvContent.setText(dto.getContent());
            Timestamp lastStepTime = dto.getLastStepTime();
            if (lastStepTime != null) {
                // The date comes from the case's last step; a missing time clears the text so a
                // recycled row shows no old value.
                String time = DateUtils.formatTime2String(lastStepTime.getTime(), mActivity);
                mTvDate.setText(time);
            } else {
                mTvDate.setText("");
            }
            // The evaluate button is always hidden here, whatever the case's evaluation flag.
            mBtnEvaluate.setVisibility(View.GONE);

            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // A case without a valid id ignores taps, even when it has a route URI.
                    Long id = dto.getId();
                    if (id == null || id < 0) {
                        return;
                    }
                    // 获取跳转地址，过滤item
                    String routeUri = dto.getRouteUri();
                    if (!TextUtils.isEmpty(routeUri)) {
                        Router.open(mActivity, routeUri);
                        return;
                    }
                    // A missing module id or status is sent as 0; the evaluation flag is compared
                    // as text with the TRUE code, so null or any other value counts as FALSE.
                    FlowCaseDetailActivity.actionActivityForResult(mActivity, id,
                            mSearchType, dto.getModuleId() == null ? 0 : dto.getModuleId(),
                            dto.getStatus() == null ? (byte) 0 : dto.getStatus(),
                            String.valueOf(TrueOrFalseFlag.TRUE.getCode()).equals(dto.getNeedEvaluate()) ? TrueOrFalseFlag.TRUE.getCode() : TrueOrFalseFlag.FALSE.getCode()
                    );
                }
            });

            // Opens the evaluation screen with the case's applicant, id, current node, title,
            // module, content, creation time and status, using EVALUATE as the request code.
            mBtnEvaluate.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long applyUserId = dto.getApplyUserId();
                    Long caseId = dto.getId();
                    Long stepCount = dto.getCurrentNodeId();
                    String approvalName = dto.getTitle();
                    String moduleName = dto.getModuleName();
                    String content = dto.getContent();
                    Timestamp createTime = dto.getCreateTime();
                    Byte flowStatus = dto.getStatus();

                    EvaluateTaskActivity.actionActivityForResult(
                            mActivity,
                            applyUserId,
                            caseId,
                            stepCount,
                            approvalName,
                            moduleName,
                            content,
                            createTime.getTime(),
                            flowStatus,
                            EVALUATE
                    );
                }
            });
        }
    }


    /**
     * Binds a FlowOperateLogDTO row for the done list, filling the title, status, content and date
     * views with log data.
     */
    private class TaskDoneViewHolder extends RecyclerView.ViewHolder {
        private View mRoot;
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvContent;
        private TextView mTvDate;

        public TaskDoneViewHolder(View view) {
            super(view);
            this.mRoot = view;
            mTvTitle = (TextView) mRoot.findViewById(R.id.title_tv);
            mTvStatus = (TextView) mRoot.findViewById(R.id.status);
            mTvContent = (TextView) mRoot.findViewById(R.id.content);
            mTvDate = (TextView) mRoot.findViewById(R.id.date);
        }

        public void bindData(FlowOperateLogDTO dto) {
            if (dto == null) {
                return;
            }

            mTvTitle.setText(dto.getFlowCaseTitle());
            // Here the status view shows the log's creation time, and the date view below shows
            // the log content.
            Timestamp createTime = dto.getCreateTime();
            if (createTime != null) {
                String time = DateUtils.formatTime2String(createTime.getTime(), mActivity);
                mTvStatus.setText(time);
            } else {
                mTvStatus.setText("");
            }
            // A missing log content is shown as a single space.
            mTvDate.setText(dto.getLogContent() == null ? " " : dto.getLogContent());
            mTvContent.setText(dto.getFlowCaseContent());

            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {

                    // 获取跳转地址，过滤item
                    String routeUri = dto.getRouteUri();
                    // Unlike case rows, the route URI is opened before the id is checked, so a
                    // routed log opens even without a flow case id.
                    if (!TextUtils.isEmpty(routeUri)) {
                        Router.open(mActivity, routeUri);
                        return;
                    }

                    Long flowCaseId = dto.getFlowCaseId();
                    if (flowCaseId == null || flowCaseId < 0) {
                        return;
                    }
                    // Done entries always open the detail as finished and not awaiting evaluation.
                    FlowCaseDetailActivity.actionActivityForResult(mActivity, flowCaseId,
                            mSearchType, dto.getModuleId() == null ? 0 : dto.getModuleId(),
                            FlowCaseStatus.FINISHED.getCode(),
                            TrueOrFalseFlag.FALSE.getCode());
                }
            });
        }
    }

    /**
     * @param loadType LOAD 加载，类似于append数据，
     *                 CLEAR_AND_LOAD 清空后加载，类似于refresh数据
     */
    private void searchFlowCase(int loadType) {

        // Listeners receive onBeforeRequest even when the request is then cancelled.
        beforeRequestListener();
        // Appending after the last page is cancelled, while a clearing load always runs. Example:
        // after a response with no next anchor, mNextPageAnchor is -1, so a scroll-triggered LOAD
        // ends with CANCEL and sends nothing.
        if (loadType != CLEAR_AND_LOAD && mNextPageAnchor == -1) {
            finishRequestListener(TaskFragment.RequestListener.RequestListenerResult.CANCEL);
            return;
        }
        // Clearing the list and the anchor before sending removes the old rows at once and makes
        // the request ask for the first page.
        if (loadType == CLEAR_AND_LOAD) {
            mTaskRequestList.clear();
            mMyTaskAdapter.notifyDataSetChanged();
            mNextPageAnchor = 0;
        }
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        cmd.setUserId(mUserId >= 0 ? mUserId : null);
        // An anchor of 0 becomes null so the server starts at the first page.
        cmd.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
        cmd.setPageSize(mPageSize);
        // The namespace always comes from the app's base config.
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setFlowCaseSearchType(mSearchType >= 0 ? mSearchType : null);
        cmd.setFlowCaseStatus(mCaseStatus >= 0 ? mCaseStatus : null); //设置状态
        cmd.setKeyword(mSearchKeyword);
        cmd.setModuleId(mModuleId >= 0 ? mModuleId : null);
        cmd.setOwnerId(mOwnerId >= 0 ? mOwnerId : null);
        cmd.setOwnerType(mOwnerType);
        cmd.setServiceType(mServiceType);
        if (0L != mOrganizationId) {
            cmd.setOrganizationId(mOrganizationId);
        }
        SearchFlowCaseRequest request = new SearchFlowCaseRequest(mActivity, cmd);
        // The load type travels as the request id and decides in onRestComplete whether the
        // response replaces or extends the list.
        request.setId(loadType);
        request.setRestCallback(this);
        // Marks the footer as loading, which also keeps the scroll listener from sending a second
        // page request.
        mLoadingFooter.setState(LoadingFooter.State.Loading);

        startRequestListener();
        executeRequest(request.call());
    }

    /**
     * Same flow as searchFlowCase for the done list, but the operate-log command carries only
     * user, paging, keyword, service type and organization; status, module and owner conditions
     * are not sent.
     */
    private void searchFlowCaseForDone(int loadType) {

        beforeRequestListener();
        if (loadType != CLEAR_AND_LOAD && mNextPageAnchor == -1) {
            finishRequestListener(TaskFragment.RequestListener.RequestListenerResult.CANCEL);
            return;
        }
        if (loadType == CLEAR_AND_LOAD) {
            mNextPageAnchor = 0;
            mTaskRequestList.clear();
            mMyTaskAdapter.notifyDataSetChanged();
        }
        SearchFlowOperateLogsCommand cmd = new SearchFlowOperateLogsCommand();
        cmd.setUserId(mUserId >= 0 ? mUserId : null);
        cmd.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
        cmd.setPageSize(mPageSize);
        cmd.setKeyword(mSearchKeyword);
        cmd.setServiceType(mServiceType);
        if (0L != mOrganizationId) {
            cmd.setOrganizationId(mOrganizationId);
        }
        SearchFlowOperateLogsRequest request = new SearchFlowOperateLogsRequest(mActivity, cmd);
        request.setId(loadType);
        request.setRestCallback(this);
        mLoadingFooter.setState(LoadingFooter.State.Loading);

        startRequestListener();
        executeRequest(request.call());
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Ids other than the two load types are ignored.
        int id = request.getId();
        switch (id) {
            case LOAD:
                onGetFlowCaseList(response, false);
                break;
            case CLEAR_AND_LOAD:
                onGetFlowCaseList(response, true);
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        int id = request.getId();
        switch (id) {
            case LOAD:
            case CLEAR_AND_LOAD:
                mLoadingFooter.setState(LoadingFooter.State.Error);
                mUiProgress.apiError();
                mSwipeRefreshLayout.setRefreshing(false);

                finishRequestListener(TaskFragment.RequestListener.RequestListenerResult.ERROR);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Only the QUIT state is handled; it idles the footer, shows the network-blocked view
            // and reports ERROR to the listeners.
            case QUIT:
                int id = request.getId();
                switch (id) {
                    case LOAD:
                    case CLEAR_AND_LOAD:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mUiProgress.networkblocked();
                        mSwipeRefreshLayout.setRefreshing(false);
                        finishRequestListener(TaskFragment.RequestListener.RequestListenerResult.ERROR);
                        break;
                }
                break;
        }
    }


    /**
     * The response type follows mSearchType, so it matches the request the search methods chose.
     * Example: a page whose next anchor is 500 stores 500, keeps the footer idle, and the next
     * LOAD sends 500; a missing anchor stores -1, hides the footer and shows TheEnd.
     */
    private void onGetFlowCaseList(RestResponseBase restResponse, boolean isClear) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
            SearchFlowOperateLogsRestResponse response = (SearchFlowOperateLogsRestResponse) restResponse;
            SearchFlowOperateLogResponse data = response.getResponse();
            // With null data the anchor and list stay as they were, and only the footer and
            // progress state below are updated.
            if (data != null) {
                mNextPageAnchor = data.getNextPageAnchor() == null ? -1 : data.getNextPageAnchor();
                if (addDataList(data.getLogs(), isClear)) {
                    mMyTaskAdapter.notifyDataSetChanged();
                }
            }
        } else {
            SearchFlowCasesRestResponse response = (SearchFlowCasesRestResponse) restResponse;
            SearchFlowCaseResponse data = response.getResponse();
            if (data != null) {
                mNextPageAnchor = data.getNextPageAnchor() == null ? -1 : data.getNextPageAnchor();
                if (addDataList(data.getFlowCases(), isClear)) {
                    mMyTaskAdapter.notifyDataSetChanged();
                }
            }
        }

        mMyTaskAdapter.setStopLoadingMore(mNextPageAnchor == -1);
        mLoadingFooter.setState(mNextPageAnchor == -1 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
        // The EMPTY or SUCCESS outcome depends on the whole list, not just on this page.
        if (mTaskRequestList.size() <= 0) {
            mUiProgress.loadingSuccessButEmpty();
            finishRequestListener(TaskFragment.RequestListener.RequestListenerResult.EMPTY);
        } else {
            mUiProgress.loadingSuccess();
            finishRequestListener(TaskFragment.RequestListener.RequestListenerResult.SUCCESS);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, retries and OK activity results all end here and reload from the first
        // page.
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
            searchFlowCaseForDone(CLEAR_AND_LOAD);
        } else {
            searchFlowCase(CLEAR_AND_LOAD);
        }
    }

    /**
     * Any supervisor update posted on the default EventBus reloads the list from the first page.
     */
    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent event) {
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
            searchFlowCaseForDone(CLEAR_AND_LOAD);
        } else {
            searchFlowCase(CLEAR_AND_LOAD);
        }
    }


    /**
     * Keeps an index error thrown during vertical scrolling from ending the app by logging it and
     * reporting no scroll.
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
            // With predictive animations off, RecyclerView skips its pre-layout pass for item
            // animations.
            return false;
        }
    }

    /**
     * Fires on each notifyDataSetChanged, including the clear in the search methods, so the empty
     * view appears as soon as the list is emptied.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (mTaskRequestList == null || mTaskRequestList.size() == 0) {
                mUiProgress.loadingSuccessButEmpty();

            }
        }
    };

}
