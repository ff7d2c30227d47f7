/*
 * Abstract fragment that loads a paged list of general tasks for one relation type into a
 * RecyclerView, with pull-to-refresh, load-more on scroll and a filter held in TaskFilterDTO.
 * Loads start at updateListTaskManager. A plain order lists tasks directly. A deadline order first
 * fetches per-deadline counts and then lists tasks grouped under those counts. Cached results are
 * read on a worker thread, posted back through mHandler and shown before the network request runs.
 * Shared state is pageAnchor (null means first page), mTasks, mGroupResult and isLoadingList.
 * Subclasses react through the empty hook methods and must implement updateTodoTaskCount.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.TaskCache;
import com.taltevo.android.cache.TaskGroupingCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.TaskItemDecoration;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageAdapter;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.android.vendor.modual.task.model.TaskFilterDTO;
import com.taltevo.android.vendor.modual.task.rest.GetCountGeneralTasksGroupByDeadlineRequest;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseTaskManageFragment extends LazyloadFragment implements RestCallback {
    public static final String KEY_RELATION_TYPE = "relationType";
    public static final String KEY_ORGANIZATION_ID = "organizationId";

    public static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";

    /**
     * Ids stamped on each request so the shared RestCallback methods can tell responses apart by
     * switching on request.getId().
     */
    public static final int REST_ID_LIST_TASK = 1;
    public static final int REST_ID_GET_COUNT = 2;
    public static final int REST_ID_GET_GROUP_BY_DEADLINE = 3;

    protected TaskConstants.TaskTab taskTab;
    protected byte taskRelationType;
    protected FlowCaseLocationType flowCaseLocationType;
    protected long organizationId;
    protected TaskFilterDTO taskFilterDTO;

    /**
     * No-argument Handler, bound to the looper of the thread that constructs the fragment; worker
     * threads post cache results through it so the adapter and views are touched there.
     */
    private Handler mHandler = new Handler();
    /**
     * Tasks accumulated across pages; cleared in handleListTask whenever pageAnchor is null,
     * otherwise each new page is appended.
     */
    private List<GeneralTaskDTO> mTasks = new ArrayList<>();
    /**
     * Per-deadline count map, taken from TaskGroupingCache or the server, and passed to
     * TaskItemDecoration and GeneralTaskModel.wrapList for grouped display.
     */
    private Map<Byte, Long> mGroupResult;
    protected UiProgress uiProgress;
    protected ZlSwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView nestedScrollView;
    private RecyclerView recyclerView;
    private TaskManageAdapter adapter;

    protected long totalNum;
    /**
     * Null means the next list request fetches the first page and replaces mTasks; otherwise it
     * holds the server's next-page anchor, which also enables load-more in the scroll listener.
     */
    private Long pageAnchor;
    private int lastVisibleItem;
    /**
     * Set synchronously when a load starts and cleared on error, DONE or QUIT, so the scroll
     * listener never starts a second page load while one is running.
     */
    private boolean isLoadingList;
    /**
     * Latest requests are kept so onRestComplete can drop responses from requests that a newer
     * call has replaced.
     */
    private ListGeneralTasksRequest listGeneralTasksRequest;
    private GetCountGeneralTasksGroupByDeadlineRequest countGeneralTasksGroupByDeadlineRequest;

    /**
     * Each task-changing event reloads from the first page, but only when isFirst() is false; the
     * four handlers below follow the same rule.
     */
    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event) {
        if (!isFirst()) {
            refresh();
        }
    }

    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent event) {
        if (!isFirst()) {
            refresh();
        }
    }

    @Subscribe
    public void onUpdateTaskStatusEvent(UpdateTaskStatusEvent event) {
        if (!isFirst()) {
            refresh();
        }
    }

    @Subscribe
    public void onUpdateWorkflowEvent(UpdateWorkflowEvent event) {
        if (!isFirst()) {
            refresh();
        }
    }

    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent event) {
        if (!isFirst()) {
            refresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and removal happens in onDestroy. Events delivered
        // between the two may call refresh while the views are gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_fragment_task_manager;
    }

    @Override
    protected void onHide() {

    }

    @Override
    public void onVisible() {
    }

    @Override
    protected void parseData() {
        if (getArguments() != null) {
            // The tab is derived from the relation type and supplies every per-tab list used by
            // initFilterDTO and the empty-state text.
            taskRelationType = getArguments().getByte(KEY_RELATION_TYPE, GeneralTaskRelationType.TODO_LIST.getCode());
            organizationId = getArguments().getLong(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
            taskTab = TaskConstants.TaskTab.fromCode(taskRelationType);
            flowCaseLocationType = FlowCaseLocationType.fromCode(getArguments().getString(KEY_FLOW_CASE_LOCATION_TYPE));
        }

        // When no location type was resolved from the arguments, the task-management location is
        // used, so later calls on flowCaseLocationType have a value.
        if (flowCaseLocationType == null) {
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }
        initFilterDTO();
    }

    /**
     * Fills the filter with the tab's option lists for this location; the selected indexes kept in
     * taskFilterDTO are later used as positions in these lists.
     */
    private void initFilterDTO() {
        taskFilterDTO = new TaskFilterDTO();
        taskFilterDTO.setOrderFilters(taskTab.getOrderFilters(flowCaseLocationType));
        taskFilterDTO.setDeadlineTitleList(taskTab.getDeadlineTitleList(flowCaseLocationType));
        taskFilterDTO.setOperationTimeTitleList(taskTab.getOperationTimeTitleList(flowCaseLocationType));
        taskFilterDTO.setTaskStatuses(taskTab.getTaskStatuses(flowCaseLocationType));
    }

    @Override
    protected void initViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new TaskManageAdapter(getContext(), taskRelationType);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets 10dp left and right and 5dp top spacing. This decoration is index
                // 0; handleListTask only adds or removes a grouping decoration at index 1.
                final int itemSpace = StaticUtils.dpToPixel(10);
                outRect.set(itemSpace, StaticUtils.dpToPixel(5), itemSpace, StaticUtils.dpToPixel(0));
            }
        });
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == adapter.getItemCount()
                        && pageAnchor != null
                        && !swipeRefreshLayout.isRefreshing() && !isLoadingList) {
                    updateListTaskManager(false, false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked on every scroll because onScrollStateChanged itself has no position
                // information.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // The nested scroll view stands in for the list when it is empty; updateList swaps it with
        // the RecyclerView as the swipe layout's scrollable child so pull-to-refresh works on
        // whichever is visible.
        this.nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollview);
        this.swipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        this.swipeRefreshLayout.setScrollableChild(this.recyclerView);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        this.swipeRefreshLayout.setEnabled(true);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the first page without the cache; the spinner is
                // stopped in onRestStateChanged on DONE or QUIT.
                refresh();
            }
        });
        // Retry from the empty, error or network-blocked views reloads from the network with the
        // progress view, leaving pageAnchor as it is.
        this.uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                updateListTaskManager(false, true);
            }

            @Override
            public void todoAfterError() {
                updateListTaskManager(false, true);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                updateListTaskManager(false, true);
            }
        });
        this.uiProgress.attach((ViewGroup) findViewById(R.id.layout_progress), this.recyclerView);
    }

    @Override
    protected void lazyLoad() {
        // The first lazy load goes through changeFilterReq, so cached tasks can appear before the
        // server answers.
        changeFilterReq();
    }

    /**
     * Shows the list when there are tasks, otherwise the nested scroll view, and keeps the refresh
     * gesture bound to the visible one.
     */
    private void updateList(boolean hasTasks) {
        if(hasTasks) {
            nestedScrollView.setVisibility(View.GONE);
            swipeRefreshLayout.setScrollableChild(recyclerView);
        }else {
            nestedScrollView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setScrollableChild(nestedScrollView);
        }
    }

    /**
     * True when any filter differs from its default: a selected origin app whose id is non-null
     * and not -9999, any service type, any non-zero selected index, or both create-time bounds. A
     * start time alone does not count. Unfiltered responses are the only ones that update filter
     * options and counts.
     */
    protected boolean isFilter(){
        return taskFilterDTO != null
                && ((taskFilterDTO.getSelectedOriginApp() != null
                    && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null
                    && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != -9999L)
                || taskFilterDTO.getSelectedServiceType() != null
                || taskFilterDTO.getSelectedTaskStatusIndex() != 0
                || taskFilterDTO.getSelectedOperationTimeFilterIndex() != 0
                || taskFilterDTO.getSelectedDeadlineTimeFilterIndex() != 0
                || (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null));
    }

    /**
     * True when the order filter at the selected index is DEADLINE; the selected index must be a
     * valid position in the tab's order filter list.
     */
    private boolean isDeadlineSort(){
        return this.taskTab != null && CollectionUtils.isNotEmpty(this.taskTab.getOrderFilters(flowCaseLocationType))
                && this.taskFilterDTO != null
                && this.taskTab.getOrderFilters(flowCaseLocationType).get(this.taskFilterDTO.getSelectedOrderFilterIndex()) == TaskConstants.TaskOrderFilter.DEADLINE;
    }

    /**
     * Resets paging and loads with cache and progress view, then clears the adapter and blocks
     * load-more. With fromCache true, both load paths read the cache on a worker thread and post
     * the result, so this clear reaches the adapter before any cached list does.
     */
    protected void changeFilterReq() {
        pageAnchor = null;
        updateListTaskManager(true, true);
        if (adapter != null) {
            adapter.setStopLoadingMore(true);
            adapter.clear();
        }
    }

    /**
     * Reloads the first page from the network and shows the progress view only when nothing is
     * displayed yet, so a refresh over existing tasks keeps them visible until the response
     * replaces them.
     */
    private void refresh() {
        pageAnchor = null;
        updateListTaskManager(false, CollectionUtils.isEmpty(mTasks));
        if (adapter != null) {
            adapter.setStopLoadingMore(false);
        }
    }

    /**
     * The loading flag is raised here, before any request exists, so a scroll stop cannot queue a
     * duplicate load in the gap before the RUNNING state arrives.
     */
    private void updateListTaskManager(boolean fromCache, boolean showProgress) {
        this.isLoadingList = true;
        if(isDeadlineSort()) {
            getTaskGroupByDeadlineReq(showProgress);
        }else {
            listTaskRequest(fromCache, showProgress, false);
        }
    }

    /**
     * Builds the list command from the current filter and paging state; needGroup is not sent to
     * the server but carried on the request so onRestComplete knows whether to display grouped
     * tasks.
     */
    private ListGeneralTasksRequest getListGeneralTasksRequest(boolean needGroup) {
        ListGeneralTasksCommand command = new ListGeneralTasksCommand();
        command.setRelationType(taskRelationType);
        // An organization id of 0 is left off the command.
        if (this.organizationId != 0) {
            command.setOrganizationId(this.organizationId);
        }
        command.setPageAnchor(pageAnchor);
        // Fixed page size of 25; load-more asks for the next 25 using the anchor from the previous
        // response.
        command.setPageSize(25);
        // The selected order filter's code becomes the order type, so getSelectedOrderFilterIndex
        // must be within the tab's order list.
        if (taskFilterDTO.getOrderFilters() != null) {
            command.setOrderType(taskFilterDTO.getOrderFilters().get(taskFilterDTO.getSelectedOrderFilterIndex()).getCode());
        }
        if (taskFilterDTO.getSelectedOriginApp() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != -9999L) {
            command.setOriginAppId(taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }
        command.setServiceType(taskFilterDTO.getSelectedServiceType());
        // Deadline and operation-time filters are sent only when the tab defines title lists for
        // them.
        if (taskFilterDTO.getDeadlineTitleList() != null) {
            command.setDeadline(TaskConstants.getDeadlineTime(taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }
        if (taskFilterDTO.getOperationTimeTitleList() != null) {
            command.setOperationTime(TaskConstants.getOperationTime(taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }
        // Create time is sent as a two-element list, start then end, and only when both bounds are
        // set.
        if (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> createTimeList = new ArrayList<>();
            createTimeList.add(taskFilterDTO.getCreateTimeStart());
            createTimeList.add(taskFilterDTO.getCreateTimeEnd());
            command.setCreateTime(createTimeList);
        }
        if(taskFilterDTO.getTaskStatuses() != null) {
            command.setStatus(taskFilterDTO.getTaskStatuses().get(taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }

        if (this.flowCaseLocationType != null) {
            command.setLocationType(flowCaseLocationType.getCode());
        }

        // In the personal-center location only flow-case tasks are requested.
        if (this.flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER) {
            command.setTaskType(GeneralTaskType.FLOW_CASE.getCode());
        }

        ListGeneralTasksRequest request = new ListGeneralTasksRequest(getContext(), command);
        request.setId(REST_ID_LIST_TASK);
        request.setRestCallback(this);
        request.setNeedGroup(needGroup);
        return request;
    }

    /**
     * With fromCache false the request goes straight to the network. With fromCache true the
     * cached first page for the request's API key is read on a worker thread, shown via mHandler,
     * and the network request is then sent from the posted runnable.
     */
    private void listTaskRequest(boolean fromCache, boolean showProgress, final boolean needGroup) {
        if (showProgress) {
            uiProgress.loading();
            updateList(false);
        }

        listRequestRunning();
        listGeneralTasksRequest = getListGeneralTasksRequest(needGroup);
        if (!fromCache) {
            executeRequest(listGeneralTasksRequest.call());
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<GeneralTaskDTO> taskFromCache = TaskCache.get(getContext(), listGeneralTasksRequest.getApiKey());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handleListTask(needGroup, taskFromCache);
                            // Until the server answers, the task count reported is the cached list
                            // size, for example 12 cached tasks report 12; onRestComplete replaces
                            // it with the server total.
                            totalNum = mTasks == null ? 0 : mTasks.size();
                            if(totalNum > 0){
                                uiProgress.loadingSuccess();
                                updateList(true);
                            }
                            updateTaskCount(totalNum);
                            executeRequest(listGeneralTasksRequest.call());
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Deadline ordering is two steps. Cached counts and the cached grouped page are shown first,
     * then the count request is sent. On success onRestComplete sends the grouped list request.
     * The count command carries the same filters as the list command except paging, order,
     * location and task type.
     */
    private void getTaskGroupByDeadlineReq(boolean showProgress) {
        if (showProgress) {
            uiProgress.loading();
            updateList(false);
        }
        listRequestRunning();
        final CountGeneralTasksCommand command = new CountGeneralTasksCommand();
        command.setRelationType(taskRelationType);
        if (this.organizationId != 0) {
            command.setOrganizationId(this.organizationId);
        }
        if (taskFilterDTO.getSelectedOriginApp() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != -9999L) {
            command.setOriginAppId(taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }
        command.setServiceType(taskFilterDTO.getSelectedServiceType());
        if (taskFilterDTO.getDeadlineTitleList() != null) {
            command.setDeadline(TaskConstants.getDeadlineTime(taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }
        if (taskFilterDTO.getOperationTimeTitleList() != null) {
            command.setOperationTime(TaskConstants.getOperationTime(taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }
        if(taskFilterDTO.getTaskStatuses() != null) {
            command.setStatus(taskFilterDTO.getTaskStatuses().get(taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }
        if (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> createTimeList = new ArrayList<>();
            createTimeList.add(taskFilterDTO.getCreateTimeStart());
            createTimeList.add(taskFilterDTO.getCreateTimeEnd());
            command.setCreateTime(createTimeList);
        }

        countGeneralTasksGroupByDeadlineRequest = new GetCountGeneralTasksGroupByDeadlineRequest(getContext(), command);
        countGeneralTasksGroupByDeadlineRequest.setId(REST_ID_GET_GROUP_BY_DEADLINE);
        countGeneralTasksGroupByDeadlineRequest.setRestCallback(this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // mGroupResult is loaded before the cached tasks are posted, because
                // handleListTask(true, ...) reads it when wrapping and decorating the list.
                mGroupResult = TaskGroupingCache.getGroupingResult(getContext(), countGeneralTasksGroupByDeadlineRequest.getApiKey());
                // A grouped list request is built only to get its API key, the same key the real
                // grouped list response is cached under.
                final List<GeneralTaskDTO> taskFromCache = TaskCache.get(getContext(), getListGeneralTasksRequest(true).getApiKey());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleListTask(true, taskFromCache);
                        totalNum = mTasks == null ? 0 : mTasks.size();
                        if(totalNum > 0){
                            uiProgress.loadingSuccess();
                            updateList(true);
                        }
                        updateTaskCount(totalNum);
                        executeRequest(countGeneralTasksGroupByDeadlineRequest.call());
                    }
                });
            }
        }).start();
    }

    /**
     * Removes any grouping decoration at index 1, replaces tasks when pageAnchor is null or
     * appends them otherwise, then re-adds the grouping decoration for grouped lists. Example:
     * with an anchor set, a second page of 25 after 25 shown gives 50 tasks. Scrolling is stopped
     * before each decoration change.
     */
    private void handleListTask(boolean needGroup, List<GeneralTaskDTO> tasks){
        if (this.recyclerView.getItemDecorationCount() > 1) {
            this.recyclerView.stopScroll();
            this.recyclerView.removeItemDecorationAt(1);
        }

        if (this.pageAnchor == null) {
            mTasks.clear();
        }
        if(tasks != null){
            mTasks.addAll(tasks);
        }

        if(needGroup){
            if (this.recyclerView.getItemDecorationCount() == 1) {
                this.recyclerView.stopScroll();
                final TaskItemDecoration itemDecoration = new TaskItemDecoration(adapter, mGroupResult);
                recyclerView.addItemDecoration(itemDecoration);
            }
            adapter.setTasks(GeneralTaskModel.wrapList(mTasks, mGroupResult));
        }else {
            adapter.setTasks(GeneralTaskModel.wrapList(mTasks));
        }
    }

    @Override
    public boolean onRestComplete(final RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_TASK: {
                // A response from a request that is no longer the latest is acknowledged but
                // ignored, so an old page cannot overwrite newer results.
                if (request != listGeneralTasksRequest) {
                    return true;
                }
                final ListGeneralTasksResponse tasksResponse = ((ListGeneralTasksRestResponse) response).getResponse();
                handleListTask(listGeneralTasksRequest.isNeedGroup(), tasksResponse.getTasks());
                // A null next anchor marks the last page, which turns off the adapter's load-more
                // and the scroll listener's trigger.
                pageAnchor = tasksResponse.getNextPageAnchor();
                adapter.setStopLoadingMore(pageAnchor == null);
                if (CollectionUtils.isEmpty(mTasks)) {
                    uiProgress.loadingSuccessButEmpty(taskTab.getEmpty(flowCaseLocationType));
                    updateList(false);
                } else {
                    uiProgress.loadingSuccess();
                    updateList(true);
                }
                // Filter options (apps and service types) and the to-do count are updated only
                // from unfiltered responses, so they reflect every task rather than the filtered
                // subset.
                if (!isFilter()) {
                    if (tasksResponse.getFilter() != null) {
                        taskFilterDTO.setGeneralTaskAppDTOS(TaskConstants.wrapTaskAppDTOs(tasksResponse.getFilter().getApps()));
                        taskFilterDTO.setAllServiceTypes(tasksResponse.getFilter().getServiceTypes());
                    }
                    totalNum = tasksResponse.getTotalNum() == null ? 0 : tasksResponse.getTotalNum();
                    noFilterRequestDone();
                    if (taskTab == TaskConstants.TaskTab.TODO) {
                        updateTodoTaskCount(totalNum);
                    }

                }
                // The server total always ends up in totalNum, whether or not the block above
                // already set it.
                totalNum = tasksResponse.getTotalNum() == null ? 0 : tasksResponse.getTotalNum();
                listRequestDone();
                updateTaskCount(totalNum);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a response whose request has a null getCurrentPageAnchor() is
                        // written to TaskCache, so the cache holds just the first page that cached
                        // loads later show.
                        if (listGeneralTasksRequest.getCurrentPageAnchor() == null) {
                            TaskCache.updateAll(getContext(), request.getApiKey(), tasksResponse.getTasks());
                        }
                    }
                }).start();
            }
            break;
            case REST_ID_GET_GROUP_BY_DEADLINE: {
                if (request != countGeneralTasksGroupByDeadlineRequest) {
                    return true;
                }
                final CountGeneralTasksGroupByDeadlineResponse countResponse = ((CountGeneralTasksGroupByDeadlineRestResponse) response).getResponse();
                // With counts in hand, the grouped list request for the current page follows and
                // the counts are cached in the background. A null response shows the API error
                // view and ends the load.
                if(countResponse != null){
                    mGroupResult =  countResponse.getGroupingResult();
                    listTaskRequest(false, false, true);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            TaskGroupingCache.updateAll(getContext(), request.getApiKey(), mGroupResult);
                        }
                    }).start();
                }else {
                    uiProgress.apiError();
                    updateList(false);
                    listRequestDone();
                }
            }
            break;
            default:
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Both list-loading requests show the error view only when nothing is displayed, so a
        // failed refresh or load-more keeps the current tasks.
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
            case REST_ID_GET_GROUP_BY_DEADLINE:
                isLoadingList = false;
                if (CollectionUtils.isEmpty(mTasks)) {
                    uiProgress.apiError();
                    updateList(false);
                }
                listRequestDone();
                return false;
            case REST_ID_GET_COUNT:
                listRequestDone();
            default:
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING and DONE mirror the request into isLoadingList. DONE and QUIT both stop the
        // refresh spinner.
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
            case REST_ID_GET_GROUP_BY_DEADLINE:
                switch (state) {
                    case RUNNING:
                        isLoadingList = true;
                        break;
                    case DONE:
                        isLoadingList = false;
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                    case QUIT:
                        isLoadingList = false;
                        // On QUIT with nothing displayed, the connection state decides between the
                        // offline view and the network-blocked view.
                        if (CollectionUtils.isEmpty(mTasks)) {
                            if(!TaltevoApp.getNetHelper().isConnected()){
                                uiProgress.networkNo();
                            }else {
                                uiProgress.networkblocked();
                            }
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                    default:
                }
            default:
        }
    }

    /**
     * Empty hooks called around list loads; subclasses override them to react to a load starting,
     * finishing, or an unfiltered response arriving.
     */
    protected void listRequestRunning(){

    }

    protected void listRequestDone(){

    }

    protected void noFilterRequestDone(){

    }

    protected abstract void updateTodoTaskCount(long taskCount);

    /**
     * Called with the cached list size after a cache read and with the server total after each
     * list response.
     */
    protected void updateTaskCount(long totalCount){

    }
}
