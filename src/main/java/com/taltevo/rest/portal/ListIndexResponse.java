/*
 * Carries a list of index DTOs as a response payload, filled after construction through its
 * setter.
 */
package com.taltevo.rest.portal;

import com.taltevo.rest.launchpadbase.IndexDTO;

import java.util.List;

public class ListIndexResponse {
    List<IndexDTO> dtos;

    public ListIndexResponse() {
    }

    public List<IndexDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<IndexDTO> dtos) {
        this.dtos = dtos;
    }
}
