/*
 * Response wrapping a list of application info DTOs; toString produces JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListApartmentApplyRecordsResponse {
	
	private List<GangwanyijiaApartmentApplyInfoDTO> dtos;

	public ListApartmentApplyRecordsResponse() {
		super();
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public List<GangwanyijiaApartmentApplyInfoDTO> getDtos() {
		return dtos;
	}

	public void setDtos(List<GangwanyijiaApartmentApplyInfoDTO> dtos) {
		this.dtos = dtos;
	}
	
	
}
