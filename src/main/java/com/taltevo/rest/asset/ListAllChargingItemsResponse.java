/*
 * Carries a list of ChargingItemDTO entries and a Byte defaultStatus, both null until set. Unlike
 * most neighbouring classes it has no toString override, so it prints in Object's class-and-hash
 * form.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class ListAllChargingItemsResponse {

    private List<ChargingItemDTO> list;

    private Byte defaultStatus;
    
    public ListAllChargingItemsResponse() {
    }

    public List<ChargingItemDTO> getList() {
        return list;
    }

    public void setList(List<ChargingItemDTO> list) {
        this.list = list;
    }

	public Byte getDefaultStatus() {
		return defaultStatus;
	}

	public void setDefaultStatus(Byte defaultStatus) {
		this.defaultStatus = defaultStatus;
	}
}
