/*
 * Carries the current accounting period, the next period and the bill generation day, all as
 * nullable Long values. Nothing here derives one from another or checks their order, so whoever
 * fills the object must set all three consistently.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class GetCurrentAccountPeriodDTO {

    private Long accountPeriod;                 // 当前账期
    private Long nextAccountPeriod;             // 下一期账期
    private Long accountDay;                    // 每期账单的生成日

    public Long getAccountPeriod() {
        return accountPeriod;
    }

    public void setAccountPeriod(Long accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public Long getNextAccountPeriod() {
        return nextAccountPeriod;
    }

    public void setNextAccountPeriod(Long nextAccountPeriod) {
        this.nextAccountPeriod = nextAccountPeriod;
    }

    public Long getAccountDay() {
        return accountDay;
    }

    public void setAccountDay(Long accountDay) {
        this.accountDay = accountDay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
