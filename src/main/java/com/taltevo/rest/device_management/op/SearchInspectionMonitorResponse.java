/*
 * Monitor response for inspection tasks: one page of task DTOs, an overall total, and counters
 * whose names mirror the InspectionTaskStatusEnum states from unassigned to finished. No counter
 * exists for the invalid state. The constructor sets every counter to 0L, so a count that is never
 * filled in serializes as 0 rather than null. The task list and the next-page anchor stay null
 * until set. toString renders JSON via StringHelper.
 */
package com.taltevo.rest.device_management.op;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchInspectionMonitorResponse {
    /**
     * Kept separate from totalTaskNum. Nothing here derives either value from the other or from
     * the per-state counts, so a producer must set each one.
     */
    private Long totalNum;
    private List<InspectionTaskMonitorDTO> inspectionTasks;
    private Long totalTaskNum;
    private Long unassignedTaskNum;
    private Long pendingTaskNum;
    private Long runningTaskNum;
    private Long unfinishedTaskNum;
    private Long finishedTaskNum;
    /**
     * An Integer, unlike the Long anchor in ListDeviceCategoriesResponse. Unlike the counters, it
     * has no default, so it stays null until set.
     */
    private Integer nextPageAnchor;
    
    /**
     * No sum is computed or checked. For example, with unassigned 2, pending 3 and finished 1,
     * totalTaskNum stays 0 unless it is set to 6 explicitly.
     */
    public SearchInspectionMonitorResponse() {
        this.totalNum = 0L;
        this.totalTaskNum = 0L;
        this.unassignedTaskNum = 0L;
        this.pendingTaskNum = 0L;
        this.runningTaskNum = 0L;
        this.unfinishedTaskNum = 0L;
        this.finishedTaskNum = 0L;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }
    
    /**
     * May return null when no page was set, even though every count getter returns at least the 0
     * default.
     */
    public List<InspectionTaskMonitorDTO> getInspectionTasks() {
        return inspectionTasks;
    }

    public void setInspectionTasks(
            List<InspectionTaskMonitorDTO> inspectionTasks) {
        this.inspectionTasks = inspectionTasks;
    }

    public Long getUnassignedTaskNum() {
        return unassignedTaskNum;
    }

    public void setUnassignedTaskNum(Long unassignedTaskNum) {
        this.unassignedTaskNum = unassignedTaskNum;
    }

    public Long getPendingTaskNum() {
        return pendingTaskNum;
    }

    public void setPendingTaskNum(Long pendingTaskNum) {
        this.pendingTaskNum = pendingTaskNum;
    }

    public Long getRunningTaskNum() {
        return runningTaskNum;
    }

    public void setRunningTaskNum(Long runningTaskNum) {
        this.runningTaskNum = runningTaskNum;
    }

    public Long getUnfinishedTaskNum() {
        return unfinishedTaskNum;
    }

    public void setUnfinishedTaskNum(Long unfinishedTaskNum) {
        this.unfinishedTaskNum = unfinishedTaskNum;
    }

    public Long getFinishedTaskNum() {
        return finishedTaskNum;
    }

    public void setFinishedTaskNum(Long finishedTaskNum) {
        this.finishedTaskNum = finishedTaskNum;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Long getTotalTaskNum() {
        return totalTaskNum;
    }

    public void setTotalTaskNum(Long totalTaskNum) {
        this.totalTaskNum = totalTaskNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
