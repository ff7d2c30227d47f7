/*
 * Holds the same anchor and RemindSearchDTO list as SearchSelfRemindsResponse, plus a totalNum
 * count; every field is null until set.
 */
package com.taltevo.rest.remind.response;

import com.taltevo.rest.remind.RemindSearchDTO;

import java.util.List;

/**
 * <ul>
 *     <li>totalNum: totalNum</li>
 *     <li>anchor: anchor</li>
 *     <li>remindSearchDTOS: remindSearchDTOS</li>
 * </ul>
 */
public class WebSearchSelfRemindsResponse {

    /**
     * Set separately from the list, so nothing here makes it equal to the number of entries in
     * remindSearchDTOS.
     */
    private Long totalNum;
    private Long anchor;
    private List<RemindSearchDTO> remindSearchDTOS;

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public List<RemindSearchDTO> getRemindSearchDTOS() {
        return remindSearchDTOS;
    }

    public void setRemindSearchDTOS(List<RemindSearchDTO> remindSearchDTOS) {
        this.remindSearchDTOS = remindSearchDTOS;
    }
}
