/*
 * Response holding a total count and a list of customized-domain DTOs; totalNum is set separately
 * and is not derived from the list.
 */
package com.taltevo.rest.domain;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DomainApplicationsResponse {

	private Long totalNum;

	/**
	 * Records CustomizedDomainDTO as the element type, because the List type parameter is erased
	 * at run time and reflection cannot recover it from the field.
	 */
	@ItemType(CustomizedDomainDTO.class)
	private List<CustomizedDomainDTO> dtos;

	public Long getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Long totalNum) {
		this.totalNum = totalNum;
	}

	public List<CustomizedDomainDTO> getDtos() {
		return dtos;
	}

	public void setDtos(List<CustomizedDomainDTO> dtos) {
		this.dtos = dtos;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
