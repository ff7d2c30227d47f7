package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of EntryListLeaseProjectsRestResponse: a page of LeaseProjectDTO plus nextPageAnchor.
 * Other classes refer to it by this exact lower-case name.
 */
public class listLeaseProjectsResponse {
    @ItemType(LeaseProjectDTO.class)
    private List<LeaseProjectDTO> projects;
    private Long nextPageAnchor;

    public List<LeaseProjectDTO> getProjects() {
        return projects;
    }

    public void setProjects(List<LeaseProjectDTO> projects) {
        this.projects = projects;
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
