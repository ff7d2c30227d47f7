/*
 * Holds eight task counters for patrol statistics, all starting at zero, and add merges another
 * instance's counts into this one field by field. Each counter is a Long wrapper read and written
 * through plain getters and setters, and toString renders the object as JSON through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class ListPatrolTaskStatisticsResponse {
    private Long totalTaskNum;//总数
    private Long imcompleteTaskNum;//未完成数
    private Long completeTaskNum;//已完成数
    private Long unAssignTaskNum;//待指派数
    private Long patrollingTaskNum;//巡检中数,已指派、未分配、执行中
    private Long waitingExecuteTaskNum;//待执行数,已指派、未分配
    private Long warningTaskNum;//告警数,
    private Long delayNum;//延时任务
    
    /**
     * Zeroing every counter lets add use += straight away. A counter left null would throw
     * NullPointerException when unboxed.
     */
    public ListPatrolTaskStatisticsResponse() {
    	totalTaskNum = 0L;
        imcompleteTaskNum = 0L;
        completeTaskNum = 0L;
        unAssignTaskNum = 0L;
        patrollingTaskNum = 0L;
        warningTaskNum = 0L;
        waitingExecuteTaskNum = 0L;
        delayNum = 0L;
    }


    public Long getTotalTaskNum() {
        return totalTaskNum;
    }

    /**
     * Setters accept null, but a null counter on this instance makes a later add fail with
     * NullPointerException.
     */
    public void setTotalTaskNum(Long totalTaskNum) {
        this.totalTaskNum = totalTaskNum;
    }

    public Long getImcompleteTaskNum() {
        return imcompleteTaskNum;
    }

    public void setImcompleteTaskNum(Long imcompleteTaskNum) {
        this.imcompleteTaskNum = imcompleteTaskNum;
    }

    public Long getCompleteTaskNum() {
        return completeTaskNum;
    }

    public void setCompleteTaskNum(Long completeTaskNum) {
        this.completeTaskNum = completeTaskNum;
    }

    public Long getUnAssignTaskNum() {
        return unAssignTaskNum;
    }

    public void setUnAssignTaskNum(Long unAssignTaskNum) {
        this.unAssignTaskNum = unAssignTaskNum;
    }

    public Long getPatrollingTaskNum() {
        return patrollingTaskNum;
    }

    public void setPatrollingTaskNum(Long patrollingTaskNum) {
        this.patrollingTaskNum = patrollingTaskNum;
    }

    public Long getWarningTaskNum() {
        return warningTaskNum;
    }

    public void setWarningTaskNum(Long warningTaskNum) {
        this.warningTaskNum = warningTaskNum;
    }

    public Long getWaitingExecuteTaskNum() {
        return waitingExecuteTaskNum;
    }

    public void setWaitingExecuteTaskNum(Long waitingExecuteTaskNum) {
        this.waitingExecuteTaskNum = waitingExecuteTaskNum;
    }


    public Long getDelayNum() {
        return delayNum;
    }


    public void setDelayNum(Long delayNum) {
        this.delayNum = delayNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Adds each counter of the argument into the matching counter of this instance and treats a
     * null argument counter as 0. It returns this so calls can chain. Example: totals 5 and 3 give
     * 8, and if the argument's delayNum is null, delayNum stays unchanged. The argument itself
     * must not be null.
     */
    public ListPatrolTaskStatisticsResponse add(ListPatrolTaskStatisticsResponse response) {
        totalTaskNum += (response.getTotalTaskNum() == null ? 0 : response.getTotalTaskNum());
        imcompleteTaskNum += (response.getImcompleteTaskNum() == null ? 0 : response.getImcompleteTaskNum());
        completeTaskNum += (response.getCompleteTaskNum() == null ? 0 : response.getCompleteTaskNum());
        unAssignTaskNum += (response.getUnAssignTaskNum() == null ? 0 : response.getUnAssignTaskNum());
        patrollingTaskNum += (response.getPatrollingTaskNum() == null ? 0 : response.getPatrollingTaskNum());
        waitingExecuteTaskNum += (response.getWaitingExecuteTaskNum() == null ? 0 : response.getWaitingExecuteTaskNum());
        warningTaskNum += (response.getWarningTaskNum() == null ? 0 : response.getWarningTaskNum());
        // Applies the same null-to-zero rule as the lines above, with the condition written the
        // other way round.
        delayNum += (response.getDelayNum() != null ? response.getDelayNum() : 0);

        return this;
    }
}
