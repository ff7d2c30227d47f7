/*
 * Response holding a page of common-question DTOs plus a total count, rendered as JSON by
 * toString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListApartmentApplyCommonQuestionsResponse {
	
	private List<GangwanyijiaApartmentCommonQuestionsDTO> dtos;

	/**
	 * Separate from dtos, so it can be larger than the size of the list actually returned.
	 */
	private Long totalCount;
	
	public ListApartmentApplyCommonQuestionsResponse() {
		super();
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public List<GangwanyijiaApartmentCommonQuestionsDTO> getDtos() {
		return dtos;
	}

	public void setDtos(List<GangwanyijiaApartmentCommonQuestionsDTO> dtos) {
		this.dtos = dtos;
	}

	public Long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}
	
	
}
