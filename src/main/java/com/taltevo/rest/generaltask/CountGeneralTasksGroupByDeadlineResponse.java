/*
 * Response holding Long counts keyed by byte codes, which toString renders as JSON through
 * StringHelper.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class CountGeneralTasksGroupByDeadlineResponse {
    
    /**
     * Null until setGroupingResult runs, and the setter keeps the caller's map reference without
     * copying it.
     */
    private Map<Byte, Long> groupingResult;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Map<Byte, Long> getGroupingResult() {
        return groupingResult;
    }

    public void setGroupingResult(Map<Byte, Long> groupingResult) {
        this.groupingResult = groupingResult;
    }
    
}
