/*
 * Monitor response for maintenance tasks: one page of task DTOs, an overall total, and one counter
 * for each cycle type of MaintenanceTaskTypeEnum (monthly, quarterly, semiannual, yearly and
 * custom). The constructor zeroes all seven Long counters so that unset counts serialize as 0. The
 * task list and the next-page anchor remain null until a producer fills them. toString produces
 * JSON through StringHelper.
 */
package com.taltevo.rest.device_management.op;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchMaintenanceMonitorResponse {
    /**
     * Independent of totalTaskNum. Neither value is computed from the other or from the per-cycle
     * counts, so each must be set explicitly.
     */
    private Long totalNum;
    private List<MaintenanceTaskMonitorDTO> maintenanceTasks;
    private Long monthlyTaskNum;
    private Long quarterTaskNum;
    private Long semiannualTaskNum;
    private Long yearTaskNum;
    private Long customTaskNum;
    private Long totalTaskNum;
    /**
     * An Integer anchor, matching the inspection monitor response rather than the Long anchor of
     * the category listing. It has no default and starts null.
     */
    private Integer nextPageAnchor;
    
    /**
     * Totals are not summed automatically. With monthly 4, quarterly 1 and custom 2, totalTaskNum
     * remains 0 until a producer sets it to 7.
     */
    public SearchMaintenanceMonitorResponse() {
        this.totalNum = 0L;
        this.totalTaskNum = 0L;
        this.monthlyTaskNum = 0L;
        this.quarterTaskNum = 0L;
        this.semiannualTaskNum = 0L;
        this.yearTaskNum = 0L;
        this.customTaskNum = 0L;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public Long getMonthlyTaskNum() {
        return monthlyTaskNum;
    }

    public void setMonthlyTaskNum(Long monthlyTaskNum) {
        this.monthlyTaskNum = monthlyTaskNum;
    }

    public Long getQuarterTaskNum() {
        return quarterTaskNum;
    }

    public void setQuarterTaskNum(Long quarterTaskNum) {
        this.quarterTaskNum = quarterTaskNum;
    }

    public Long getSemiannualTaskNum() {
        return semiannualTaskNum;
    }

    public void setSemiannualTaskNum(Long semiannualTaskNum) {
        this.semiannualTaskNum = semiannualTaskNum;
    }

    public Long getYearTaskNum() {
        return yearTaskNum;
    }

    public void setYearTaskNum(Long yearTaskNum) {
        this.yearTaskNum = yearTaskNum;
    }

    public Long getCustomTaskNum() {
        return customTaskNum;
    }

    public void setCustomTaskNum(Long customTaskNum) {
        this.customTaskNum = customTaskNum;
    }

    /**
     * Returns null if no page was assigned, whereas each count getter returns at least the 0 set
     * in the constructor.
     */
    public List<MaintenanceTaskMonitorDTO> getMaintenanceTasks() {
        return maintenanceTasks;
    }

    public void setMaintenanceTasks(
            List<MaintenanceTaskMonitorDTO> maintenanceTasks) {
        this.maintenanceTasks = maintenanceTasks;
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
