/*
 * Task list tab that adds a filter panel and a filter-aware task count on top of
 * BaseTaskManageFragment. lazyLoad creates a TaskFilterHelper whose callbacks apply a new filter,
 * request a count for a filter being edited, or close the host's drawer. When the tab becomes
 * visible, it pushes the current filter and count into the helper and hands the helper's views to
 * the host activity through ActivityCallback. A count request marks the helper busy through
 * listRequestRunning, and the matching reply clears it through listRequestDone.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.os.Bundle;
import android.view.View;

import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.TaskFilterHelper;
import com.taltevo.android.vendor.modual.task.model.TaskFilterDTO;
import com.taltevo.android.vendor.modual.task.rest.GetTaskCountRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;

public class TaskManageFragment extends BaseTaskManageFragment {

    /**
     * The latest count request. Replies to earlier ones are recognised by identity and dropped.
     */
    private GetTaskCountRequest getTaskCountRequest;
    // 处理筛选 初始化 方便联动的
    private TaskFilterHelper taskFilterHelper;

    /**
     * Hook to the host activity. Every use is null-checked, so without one the fragment still
     * works but updates no tab name, filter state or drawer.
     */
    private ActivityCallback activityCallback;

    public static TaskManageFragment newInstance(long organizationId, byte taskRelationType,
        FlowCaseLocationType flowCaseLocationType) {
        TaskManageFragment taskFragment = new TaskManageFragment();
        Bundle bundle = new Bundle();
        // These keys match the ones SearchTaskFragment uses. The location type is stored by its
        // code, and only when it is non-null.
        bundle.putLong("organizationId", organizationId);
        bundle.putByte("relationType", taskRelationType);

        if (flowCaseLocationType != null) {
            bundle.putString("flowCaseLocationType", flowCaseLocationType.getCode());
        }

        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad runs once per created view, so the helper stays null until the tab is first
        // shown. Every other use checks for null.
        super.lazyLoad();
        taskFilterHelper = new TaskFilterHelper(getContext(), taskFilterDTO, taskTab.isHasCreateTimeFilter(flowCaseLocationType), new TaskFilterHelper.Callback() {
            @Override
            public void changeFilter(TaskFilterDTO taskFilterDTO) {
                // The chosen filter becomes the fragment's filter before the list request is sent.
                TaskManageFragment.this.taskFilterDTO = taskFilterDTO;
                changeFilterReq();
            }

            @Override
            public void getCount(TaskFilterDTO taskFilterDTO) {
                // Counts for a filter the helper passes in, which need not be the fragment's
                // current one.
                getTaskCount(taskFilterDTO);
            }

            @Override
            public void closeDrawerLayout() {
                if (activityCallback != null) {
                    activityCallback.closeDrawerLayout();
                }
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (taskFilterHelper != null) {
            // Helper views are handed to the host each time the tab is shown, so the host displays
            // the filter views of whichever tab became visible last.
            updateHelperTaskFilterDTO();
            // 同步筛选的count
            taskFilterHelper.updateTaskCount(totalNum);

            if (activityCallback != null) {
                activityCallback.layoutOrderFilterTagFlow(taskFilterHelper.getOrderFilterTagFlow());
                activityCallback.layoutDrawerLayoutContent(taskFilterHelper.getDrawerLayoutContent());
            }
        }
    }

    public void onDrawerClosed() {
        // Re-syncs the helper and counts with the fragment's own filter, which replaces any count
        // shown for choices still unapplied in the drawer.
        updateHelperTaskFilterDTO();

        // 任务数量
        getTaskCount(taskFilterDTO);
    }

    /**
     * helper需要同步最新的筛选
     */
    private void updateHelperTaskFilterDTO() {
        if (taskFilterHelper != null) {
            taskFilterHelper.setTaskFilterDTO(taskFilterDTO);
        }

        // Only the visible tab updates the host's filter indicator, so hidden tabs cannot
        // overwrite it.
        if (activityCallback != null && visible()) {
            activityCallback.updateFilter(isFilter());
        }
    }

    private void getTaskCount(TaskFilterDTO taskFilterDTO) {
        // Marks the helper busy. The matching listRequestDone runs only when the reply to the
        // latest count request arrives.
        listRequestRunning();

        CountGeneralTasksCommand cmd = new CountGeneralTasksCommand();
        cmd.setRelationType(taskRelationType);
        if (0 != organizationId) {
            cmd.setOrganizationId(organizationId);
        }
        // The origin app id is sent only when it is present and is not -9999.
        if (taskFilterDTO.getSelectedOriginApp() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null
                && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != -9999) {
            cmd.setOriginAppId(taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }
        cmd.setServiceType(taskFilterDTO.getSelectedServiceType());
        // Deadline, operation time and status are sent only when their option lists exist. Each
        // selected index is turned into a value through TaskConstants or through the status list.
        if (taskFilterDTO.getDeadlineTitleList() != null) {
            // 截止日期
            cmd.setDeadline(TaskConstants.getDeadlineTime(taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }

        // 操作日期
        if (taskFilterDTO.getOperationTimeTitleList() != null) {
            cmd.setOperationTime(TaskConstants.getOperationTime(taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }

        // 状态 null 不筛选
        if (taskFilterDTO.getTaskStatuses() != null) {
            // The selected status index must fall within getTaskStatuses(), or get throws
            // IndexOutOfBoundsException.
            cmd.setStatus(taskFilterDTO.getTaskStatuses().get(taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }
        // 创建时间
        if (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null) {
            // Both bounds are required, and they are sent as a two-element list in the order
            // start, end.
            List<Long> createTime = new ArrayList<>();
            createTime.add(taskFilterDTO.getCreateTimeStart());
            createTime.add(taskFilterDTO.getCreateTimeEnd());
            cmd.setCreateTime(createTime);
        }

        // 与command有关，请求不同的任务数量
        if (flowCaseLocationType != null) {
            cmd.setLocationType(flowCaseLocationType.getCode());
        }

        // Uses REST_ID_GET_COUNT, so onRestComplete handles the reply here while other ids go to
        // the superclass.
        getTaskCountRequest = new GetTaskCountRequest(getContext(), cmd);
        getTaskCountRequest.setId(REST_ID_GET_COUNT);
        getTaskCountRequest.setRestCallback(this);
        executeRequest(getTaskCountRequest.call());
    }

    @Override
    protected void listRequestRunning() {
        super.listRequestRunning();

        // Forwards the busy state to the helper once it exists. Before the tab is first shown
        // there is no helper to notify.
        if (taskFilterHelper != null) {
            taskFilterHelper.reqRunning();
        }
    }

    @Override
    protected void listRequestDone() {
        super.listRequestDone();

        if (taskFilterHelper != null) {
            taskFilterHelper.reqDone();
        }
    }

    @Override
    protected void noFilterRequestDone() {
        super.noFilterRequestDone();

        // 同步最新的筛选到helper
        updateHelperTaskFilterDTO();
    }

    @Override
    protected void updateTodoTaskCount(long count) {
        if (activityCallback != null) {
            // Builds the tab label. For example, a count of 5 gives the tab name followed by " ·
            // 5", while a count of 0 gives the name alone.
            StringBuilder sb = new StringBuilder(taskTab.getName(flowCaseLocationType));
            if (count > 0) {
                sb.append(" · ").append(count);
            }
            activityCallback.updateTabName(taskTab, sb.toString());
        }
    }

    @Override
    protected void updateTaskCount(long count) {
        // The helper also shows the new count once it exists.
        super.updateTaskCount(count);

        if (taskFilterHelper != null) {
            taskFilterHelper.updateTaskCount(count);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_GET_COUNT:
                // A stale count reply returns early, without calling listRequestDone.
                if (request != getTaskCountRequest)
                    return true;
                CountGeneralTasksResponse tasksCountResponse = ((CountGeneralTasksRestResponse) response).getResponse();
                if (tasksCountResponse != null) {
                    if (taskFilterHelper != null) {
                        // A null total is shown as 0.
                        taskFilterHelper.updateTaskCount(tasksCountResponse.getTotalTask() == null ? 0
                                : tasksCountResponse.getTotalTask());
                    }
                }

                // Clears the busy state even when the response body is null.
                listRequestDone();
                break;
            default:
                // Every other request id, list loads included, is handled by the superclass.
                return super.onRestComplete(request, response);

        }
        return true;
    }

    /**
     * Implemented by the host activity, which places the views and text this fragment supplies:
     * drawer content, the order filter area, tab names and the filter state.
     */
    public interface ActivityCallback {

        void closeDrawerLayout();

        void updateFilter(boolean isFiltered);

        void updateTabName(TaskConstants.TaskTab taskTab, String tabName);

        void layoutOrderFilterTagFlow(View flowLayoutView);

        void layoutDrawerLayoutContent(View view);
    }

    /**
     * Must be set before tab names, the filter state and the helper views can reach the host.
     */
    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }
}
