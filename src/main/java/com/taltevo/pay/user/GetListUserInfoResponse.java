/*
 * Returns one page of PayUserInfo records together with the paging window, a count and a combined
 * balance.
 */
package com.taltevo.pay.user;

import com.taltevo.discover.ItemType;

import java.util.List;

public class GetListUserInfoResponse {
	
	private Long offset;
	private Long limit;
    @ItemType(PayUserInfo.class)
	private List<PayUserInfo> businessUser;
    /**
     * allBalance and count are set on their own and are not computed from businessUser, so each
     * must be filled separately.
     */
    private Long allBalance;
    private Long count;
    
	public Long getOffset() {
		return offset;
	}
	public void setOffset(Long offset) {
		this.offset = offset;
	}
	public Long getLimit() {
		return limit;
	}
	public void setLimit(Long limit) {
		this.limit = limit;
	}
	public List<PayUserInfo> getBusinessUser() {
		return businessUser;
	}
	public void setBusinessUser(List<PayUserInfo> businessUser) {
		this.businessUser = businessUser;
	}
	public Long getAllBalance() {
		return allBalance;
	}
	public void setAllBalance(Long allBalance) {
		this.allBalance = allBalance;
	}
	public Long getCount() {
		return count;
	}
	public void setCount(Long count) {
		this.count = count;
	}
	
	
}
