/*
 * Wraps a list of work platform layout DTOs for a response and renders it as JSON in toString.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListWorkPlatformLayoutResponse {
    /**
     * The field has package access, so classes in this package can reach it without the getter.
     */
    @ItemType(WorkPlatformLayoutDTO.class)
    List<WorkPlatformLayoutDTO> dtos;

    public List<WorkPlatformLayoutDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<WorkPlatformLayoutDTO> dtos) {
        this.dtos = dtos;
    }

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
