/*
 * Reports one voucher that failed to synchronize: its id, voucher time, trade date, tag name and
 * error text; toString serializes it with StringHelper.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class SynchronizeErrorResultDTO {
    
    private Long voucherId;
    
    private Long voucherTime;
    
    private Long tradeDate;
    
    private String voucherTagName;
    
    /**
     * A plain String that this class neither parses nor checks;
     * UpdateFinanceVoucherSynchronizeRecordCommand has a field with the same name and type.
     */
    private String errorJson;

    public Long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

    public Long getVoucherTime() {
        return voucherTime;
    }

    public void setVoucherTime(Long voucherTime) {
        this.voucherTime = voucherTime;
    }

    public Long getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getVoucherTagName() {
        return voucherTagName;
    }

    public void setVoucherTagName(String voucherTagName) {
        this.voucherTagName = voucherTagName;
    }

    public String getErrorJson() {
        return errorJson;
    }

    public void setErrorJson(String errorJson) {
        this.errorJson = errorJson;
    }
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
