/*
 * Holds one page of rent detail rows together with paging and total values. Every field stays null
 * until its setter runs, getters hand back the stored references, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListRentDetailReportResponse {
    /**
     * Boxed Integer, so a caller unboxing it to int before it is set gets a NullPointerException.
     */
    private Integer nextPageAnchor;
    private Integer 	totalNum;
    private List<RentDetailReportDTO> rentDetails;

    private BigDecimal 	totalRent;

    public BigDecimal getTotalRent() {
        return totalRent;
    }

    public void setTotalRent(BigDecimal totalRent) {
        this.totalRent = totalRent;
    }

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

    public List<RentDetailReportDTO> getRentDetails() {
        return rentDetails;
    }

    /**
     * Stores the caller's list reference as given, with no copy or null check, so later changes to
     * that list show through getRentDetails.
     */
    public void setRentDetails(List<RentDetailReportDTO> rentDetails) {
        this.rentDetails = rentDetails;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
