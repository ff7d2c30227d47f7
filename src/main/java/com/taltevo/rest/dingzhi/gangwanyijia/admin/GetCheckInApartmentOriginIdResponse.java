/*
 * Carries a single origin identifier string as a mutable bean; toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

public class GetCheckInApartmentOriginIdResponse {
    private String originId;

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }
}
