/*
 * Returns search hits over the caller's reminders as RemindSearchDTO items, plus a Long anchor
 * kept alongside them; both are null until set.
 */
package com.taltevo.rest.remind.response;

import com.taltevo.rest.remind.RemindSearchDTO;

import java.util.List;

public class SearchSelfRemindsResponse {
    private Long anchor;
    private List<RemindSearchDTO> remindSearchDTOS;

    public List<RemindSearchDTO> getRemindSearchDTOS() {
        return remindSearchDTOS;
    }

    public void setRemindSearchDTOS(List<RemindSearchDTO> remindSearchDTOS) {
        this.remindSearchDTOS = remindSearchDTOS;
    }

    public Long getAnchor() { return anchor; }
    public void setAnchor(Long anchor) { this.anchor = anchor; }
}
