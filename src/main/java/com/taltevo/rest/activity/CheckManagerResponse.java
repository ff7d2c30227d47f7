/*
 * Response carrying a single Integer manager flag, printed through StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class CheckManagerResponse {

    /**
     * Boxed, so it stays null until the setter is called.
     */
    private Integer isManager;


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Integer getIsManager() {
        return isManager;
    }

    public void setIsManager(Integer isManager) {
        this.isManager = isManager;
    }
}
