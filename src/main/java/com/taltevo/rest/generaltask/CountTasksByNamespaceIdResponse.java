/*
 * Response holding one Integer total, null until setTotalNumber is called, and printed as JSON
 * through StringHelper in toString.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public class CountTasksByNamespaceIdResponse {

    private Integer totalNumber;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Integer getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

}
