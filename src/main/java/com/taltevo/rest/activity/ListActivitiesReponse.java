package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of activities plus an anchor. The list is stored and returned as given, not copied.
 */
public class ListActivitiesReponse {
    /**
     * The annotation repeats ActivityDTO because erasure removes it at runtime. Keep the two in
     * step.
     */
    @ItemType(ActivityDTO.class)
    private List<ActivityDTO> activities;
    private Long nextPageAnchor;

    public List<ActivityDTO> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityDTO> activities) {
        this.activities = activities;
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
