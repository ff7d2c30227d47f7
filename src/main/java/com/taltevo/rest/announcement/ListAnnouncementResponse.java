package com.taltevo.rest.announcement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of announcements; nextPageAnchor is null on the last page.
 */
public class ListAnnouncementResponse {
    /**
     * The element type is given explicitly because generic list types are erased at runtime.
     */
    @ItemType(AnnouncementDTO.class)
    private List<AnnouncementDTO> announcements;
    /**
     * Copy this value into ListAnnouncementCommand.pageAnchor for the next page, and stop once it
     * is null.
     */
    private Long nextPageAnchor;

    public List<AnnouncementDTO> getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(List<AnnouncementDTO> announcements) {
        this.announcements = announcements;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
