/*
 * Returns a list of reminder shares together with a Long page anchor, each set independently.
 */
package com.taltevo.rest.remind.response;

import com.taltevo.rest.remind.dto.RemindShares;

import java.util.List;

/**
 * <ul>
 *     <li>redmindShares: redmindShares</li>
 * </ul>
 */
public class HandleRemindShares {
    /**
     * Nothing here ties this value to the size or contents of redmindShares.
     */
    private Long pageAnchor;
    private List<RemindShares> redmindShares;
    public List<RemindShares> getRedmindShares() {
        return redmindShares;
    }
    public void setRedmindShares(List<RemindShares> redmindShares) {
        this.redmindShares = redmindShares;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
