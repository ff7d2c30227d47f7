/*
 * Query input naming an account code and a start and end year-month as strings; toString renders
 * it as JSON.
 */
package com.taltevo.rest.asset.thirdPart.dingFengHui;

import com.taltevo.util.StringHelper;

public class GetFeeQueryCommand {
    private String AccountPcode;
    /**
     * Neither bound is parsed or checked, so a start after the end or an empty value passes
     * through unchanged.
     */
    private String SYearMonth;
    private String EYearMonth;

    public String getAccountPcode() {
        return AccountPcode;
    }

    public void setAccountPcode(String AccountPcode) {
        this.AccountPcode = AccountPcode;
    }

    public String getSYearMonth() {
        return SYearMonth;
    }

    public void setSYearMonth(String SYearMonth) {
        this.SYearMonth = SYearMonth;
    }

    public String getEYearMonth() {
        return EYearMonth;
    }

    public void setEYearMonth(String EYearMonth) {
        this.EYearMonth = EYearMonth;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
