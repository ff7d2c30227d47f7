/*
 * Response carrying two Integer totals that toString renders as JSON. No ratio is computed here.
 * Both fields stay null until set, so a caller dividing finishTotalNumber by launchTotalNumber
 * must handle null and a zero launch total.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public class CountTaskLastWeekFinishRateResponse {

    private Integer finishTotalNumber;
    private Integer  launchTotalNumber;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Integer getLaunchTotalNumber() {
        return launchTotalNumber;
    }

    public void setLaunchTotalNumber(Integer launchTotalNumber) {
        this.launchTotalNumber = launchTotalNumber;
    }

    public Integer getFinishTotalNumber() {
        return finishTotalNumber;
    }

    public void setFinishTotalNumber(Integer finishTotalNumber) {
        this.finishTotalNumber = finishTotalNumber;
    }
    
}
