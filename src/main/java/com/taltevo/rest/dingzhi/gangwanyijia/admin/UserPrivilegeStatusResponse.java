/*
 * Carries a list of privilege status values as boxed Byte objects; the list is null until
 * setPrivelegeStatus runs, and entries themselves may be null.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UserPrivilegeStatusResponse {
    private List<Byte> privelegeStatus;

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }

    public List<Byte> getPrivelegeStatus() {
        return privelegeStatus;
    }

    public void setPrivelegeStatus(List<Byte> privelegeStatus) {
        this.privelegeStatus = privelegeStatus;
    }
}
