/*
 * Response carrying one Long total, null until setTotalTask is called, and printed as JSON through
 * StringHelper in toString.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public class CountGeneralTasksResponse {
    private Long totalTask;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getTotalTask() {
        return totalTask;
    }

    public void setTotalTask(Long totalTask) {
        this.totalTask = totalTask;
    }

    
}
