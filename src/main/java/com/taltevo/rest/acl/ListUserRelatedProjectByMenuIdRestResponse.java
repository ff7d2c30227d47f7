package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListUserRelatedProjectByMenuIdRestResponse extends RestResponseBase {
    /**
     * The annotation repeats ProjectDTO because erasure removes the element type at runtime. Keep
     * the two in step.
     */
    @ItemType(ProjectDTO.class)
    private List<ProjectDTO> response;

    public List<ProjectDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ProjectDTO> response) {
        this.response = response;
    }
}
