/*
 * Holds one charging item entry for a bill group: the bill group rule id, the charging item id,
 * the charging item ref template id and a display name. All four start null and are stored without
 * checks. toString prints the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class ListChargingItemsForBillGroupDTO {
	private Long billGroupRuleId;
	private Long chargingItemId;
	private Long chargingItemRefTemplateId;
	/**
	 * displayName is whatever text the caller sets; nothing here derives it from the charging item
	 * id.
	 */
	private String displayName;
	
	public ListChargingItemsForBillGroupDTO() {
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	public Long getBillGroupRuleId() {
		return billGroupRuleId;
	}
	public void setBillGroupRuleId(Long billGroupRuleId) {
		this.billGroupRuleId = billGroupRuleId;
	}

	public Long getChargingItemId() {
		return chargingItemId;
	}

	public void setChargingItemId(Long chargingItemId) {
		this.chargingItemId = chargingItemId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Long getChargingItemRefTemplateId() {
		return chargingItemRefTemplateId;
	}

	public void setChargingItemRefTemplateId(Long chargingItemRefTemplateId) {
		this.chargingItemRefTemplateId = chargingItemRefTemplateId;
	}
}
