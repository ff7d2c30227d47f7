/*
 * Wraps a single Integer answer in a response bean whose toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public class CheckManagerResponse {

    /**
     * Integer wrapper, so it reads null until setIsManager is called.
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
