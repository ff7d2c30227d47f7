package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Bundles one activity with a slice of its roster and the anchor that came with it. The roster
 * list is stored and returned as given, not copied.
 */
public class ActivityListResponse {
    private ActivityDTO activity;
    private Long nextAnchor;
    private Integer creatorFlag;
    /**
     * The annotation repeats ActivityMemberDTO because erasure removes it at runtime. Change both
     * together.
     */
    @ItemType(ActivityMemberDTO.class)
    private List<ActivityMemberDTO> roster;

    public ActivityDTO getActivity() {
        return activity;
    }

    public void setActivity(ActivityDTO activity) {
        this.activity = activity;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    public Integer getCreatorFlag() {
        return creatorFlag;
    }

    public void setCreatorFlag(Integer creatorFlag) {
        this.creatorFlag = creatorFlag;
    }

    public List<ActivityMemberDTO> getRoster() {
        return roster;
    }

    public void setRoster(List<ActivityMemberDTO> roster) {
        this.roster = roster;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
