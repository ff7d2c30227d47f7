/*
 * One page of receipt detail rows plus a total count, a next-page anchor and two BigDecimal sums
 * for receipt amount and service charge. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListReceiptDetailsReportResponse {

    private Integer nextPageAnchor;
    private Integer totalNum;
    /**
     * Both sums start null and are set apart from the rows, so nothing here ties them to the
     * amounts in receiptDetails.
     */
    private BigDecimal totalReceiptAmount;
    private BigDecimal totalServiceCharge;
    private List<ReceiptDetailReportDTO> receiptDetails;


    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<ReceiptDetailReportDTO> getReceiptDetails() {
        return receiptDetails;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show through this
     * response.
     */
    public void setReceiptDetails(List<ReceiptDetailReportDTO> receiptDetails) {
        this.receiptDetails = receiptDetails;
    }

    public BigDecimal getTotalReceiptAmount() {
        return totalReceiptAmount;
    }

    public void setTotalReceiptAmount(BigDecimal totalReceiptAmount) {
        this.totalReceiptAmount = totalReceiptAmount;
    }

    public BigDecimal getTotalServiceCharge() {
        return totalServiceCharge;
    }

    public void setTotalServiceCharge(BigDecimal totalServiceCharge) {
        this.totalServiceCharge = totalServiceCharge;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
