/*
 * Shows a paged list of tasks that match a keyword. The arguments written by newInstance are read
 * back in parseData. initViews builds the list, its spacing, scroll paging and a UiProgress whose
 * empty, error and no-network retries all call refresh. The first lazy load calls refresh, which
 * clears pageAnchor and requests page one; later pages are requested from the scroll listener
 * using the anchor the previous response returned. Only the latest request is kept, and replies to
 * any other request are ignored, so results from a cancelled request are not merged into tasks.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageAdapter;
import com.taltevo.android.vendor.modual.task.event.SearchTaskSuccessEvent;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class SearchTaskFragment extends LazyloadFragment implements RestCallback {

    private static final String KEY_ORGANIZATION_ID = "organizationId";
    private static final String KEY_RELATION_TYPE = "relationType";
    private static final String KEY_TASK_TYPE = "taskType";
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";

    private static final int REST_ID_LIST_TASK = 1;

    /**
     * Null means the next request is for the first page; otherwise it holds the anchor from the
     * last response. It also gates paging, because the scroll listener asks for more only when it
     * is non-null.
     */
    private Long pageAnchor;
    private RecyclerView recyclerView;
    private TaskManageAdapter adapter;
    /**
     * Adapter position of the last visible row. It is refreshed in onScrolled and read when
     * scrolling stops.
     */
    private int lastVisibleItem;
    private UiProgress uiProgress;
    private long organizationId;
    private byte taskRelationType;
    private TaskConstants.TaskTab taskTab;
    private String taskType;
    private String keyword;
    /**
     * Collects every page loaded since the last refresh. It is cleared when a first-page response
     * arrives.
     */
    private List<GeneralTaskDTO> tasks = new ArrayList<>();
    /**
     * The request sent most recently. It is used to cancel that request before sending a new one
     * and to tell stale replies apart in onRestComplete.
     */
    private ListGeneralTasksRequest listGeneralTasksRequest;

    // 场景类型
    private FlowCaseLocationType flowCaseLocationType;

    public static SearchTaskFragment newInstance(long organizationId, byte relationType, String taskType, String keyword,
                                                 FlowCaseLocationType flowCaseLocationType) {
        SearchTaskFragment taskFragment = new SearchTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        bundle.putByte(KEY_RELATION_TYPE, relationType);
        bundle.putString(KEY_TASK_TYPE, taskType);
        bundle.putString(KEY_KEYWORD, keyword);
        // The location type is stored by its code, and only when one is given. parseData falls
        // back to TASK_MANAGEMENT when the code does not resolve.
        if (flowCaseLocationType != null) {
            bundle.putString(KEY_FLOW_CASE_LOCATION_TYPE, flowCaseLocationType.getCode());
        }

        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search_task_layout;
    }

    @Override
    protected void parseData() {
        taskRelationType = getArguments().getByte(KEY_RELATION_TYPE, GeneralTaskRelationType.TODO_LIST.getCode());
        organizationId = getArguments().getLong(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        taskType = getArguments().getString(KEY_TASK_TYPE);
        keyword = getArguments().getString(KEY_KEYWORD);
        // The tab derived from the relation type later supplies the order filters that choose the
        // sort order.
        taskTab = TaskConstants.TaskTab.fromCode(taskRelationType);

        flowCaseLocationType = FlowCaseLocationType.fromCode(getArguments().getString(KEY_FLOW_CASE_LOCATION_TYPE));
        if (flowCaseLocationType == null) {
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TaskManageAdapter(getContext(), taskRelationType);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 12dp on the left, top and right of every row and nothing below, so rows are
                // separated by the next row's top gap.
                outRect.set(StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(12),
                        StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(0));
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requests the next page only when scrolling has stopped with the last adapter
                // position in view. For example, with 25 items a lastVisibleItem of 24 gives 24 +
                // 1 == 25. A null anchor means the last page was reached or a first page is still
                // pending, so no request is made then.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (pageAnchor != null)
                        listTaskRequest(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is laid out, so the idle check then matches only an empty adapter.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Every retry path goes back to the first page rather than retrying the page that failed.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                refresh();
            }

            @Override
            public void todoAfterError() {
                refresh();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                refresh();
            }
        });
        uiProgress.attach((FrameLayout) findViewById(R.id.root), recyclerView);
    }

    @Override
    protected void lazyLoad() {
        // Runs once per created view. onVisible and onHide are empty here, so showing the tab
        // again does not reload it.
        refresh();
    }

    @Override
    public void onVisible() {

    }

    @Override
    protected void onHide() {

    }

    private void refresh() {
        // Clearing the anchor makes the response handler replace the list instead of adding to it.
        pageAnchor = null;
        listTaskRequest(true);
    }

    private void listTaskRequest(boolean animOn) {
        // Cancelling first keeps at most one list request in flight. The identity check in
        // onRestComplete also drops any reply that still arrives for the cancelled request.
        if (null != listGeneralTasksRequest) {
            listGeneralTasksRequest.cancel();
        }
        // Only a refresh shows the loading state. Page loads started by scrolling keep the current
        // list on screen.
        if (animOn) {
            uiProgress.loading();
        }
        ListGeneralTasksCommand cmd = new ListGeneralTasksCommand();
        cmd.setSearchText(keyword);
        cmd.setRelationType(taskRelationType);
        cmd.setTaskType(taskType);
        // An organization id of 0 is treated as unset and left out of the command.
        if (0 != organizationId) {
            cmd.setOrganizationId(organizationId);
        }
        cmd.setPageAnchor(pageAnchor);
        // Each request asks for 25 tasks per page.
        cmd.setPageSize(25);
        // The first order filter for this tab and location type sets the sort order. With no
        // filters, the command carries no order type.
        if (taskTab.getOrderFilters(flowCaseLocationType) != null
                && taskTab.getOrderFilters(flowCaseLocationType).size() > 0) {
            cmd.setOrderType(taskTab.getOrderFilters(flowCaseLocationType).get(0).getCode());
        }

        // 与command有关，请求不同的任务
        if (flowCaseLocationType != null) {
            cmd.setLocationType(flowCaseLocationType.getCode());
        }

        listGeneralTasksRequest = new ListGeneralTasksRequest(getContext(), cmd);
        listGeneralTasksRequest.setId(REST_ID_LIST_TASK);
        listGeneralTasksRequest.setRestCallback(this);
        // The fragment is its own callback, so completion, errors and state changes come back to
        // the three methods below.
        executeRequest(listGeneralTasksRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
                // A reply to any request other than the latest is ignored, but it is still
                // reported as handled.
                if (request != listGeneralTasksRequest)
                    return true;

                ListGeneralTasksResponse tasksResponse = ((ListGeneralTasksRestResponse) response).getResponse();
                // A null anchor here means this reply is for the first page, so earlier results
                // are dropped before the new ones are added.
                if (null == pageAnchor) {
                    tasks.clear();
                }
                if (tasksResponse.getTasks() != null)
                    tasks.addAll(tasksResponse.getTasks());
                // The anchor becomes null when the server sends none, which ends paging: the
                // adapter is told to stop loading more, and the scroll listener stops asking.
                pageAnchor = tasksResponse.getNextPageAnchor();

                // The adapter gets the whole collected list, wrapped anew on every page, not just
                // the new page.
                adapter.setTasks(GeneralTaskModel.wrapList(tasks));
                adapter.setStopLoadingMore(pageAnchor == null);
                // An empty result shows the empty state, whose retry runs refresh.
                if (CollectionUtils.isEmpty(tasks))
                    uiProgress.loadingSuccessButEmpty();
                else
                    uiProgress.loadingSuccess();

                // Posted after every successful page, later pages included, with the fragment's
                // current Context.
                EventBus.getDefault().post(new SearchTaskSuccessEvent(getContext()));
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
                // Any error on the list request switches UiProgress to its error state, whether it
                // was a first page or a later one. errorCode and errorDescription are not used.
                uiProgress.apiError();
                break;

        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case DONE:
                break;
            case QUIT:
                // A request that quits while the device has no connection shows the no-network
                // state. With a connection, QUIT changes nothing here.
                if (!NetHelper.isNetworkConnected(getContext())) {
                    uiProgress.networkNo();
                }
                break;
            case READY:
                break;
        }
    }

}
