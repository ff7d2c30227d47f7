/*
 * Returns a list of ChargingStandardDTO entries with a Long nextPageAnchor and a Byte
 * defaultStatus, all null until set; it has no toString override.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListChargingStandardsResponse {
	@ItemType(ChargingStandardDTO.class)
    private List<ChargingStandardDTO> list;

    /**
     * The anchor is only stored here; this class does not decide which value, null included, marks
     * the last page.
     */
    private Long nextPageAnchor;
    
    private Byte defaultStatus;
    
    public ListChargingStandardsResponse() {
    }

    public List<ChargingStandardDTO> getList() {
        return list;
    }

    public void setList(List<ChargingStandardDTO> list) {
        this.list = list;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

	public Byte getDefaultStatus() {
		return defaultStatus;
	}

	public void setDefaultStatus(Byte defaultStatus) {
		this.defaultStatus = defaultStatus;
	}

}
