/*
 * Wraps a list of organization operation quick notes with a total count, and renders itself as
 * JSON in toString.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOrganizationOperationQuickNotesResponse {

    private List<OrganizationOperationQuickNoteDTO> dtos;

    /**
     * Set independently of dtos, so it need not equal dtos.size().
     */
    private Long totalCount;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<OrganizationOperationQuickNoteDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<OrganizationOperationQuickNoteDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
}
