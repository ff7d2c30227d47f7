/*
 * Carries one page of opportunity search results: rows as maps from field key to value, paging
 * data, and aggregate figures. Callers fill it through the setters, and toString renders the whole
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.generalformv2.GeneralStatisticMapDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class SearchOpportunityValuesResponse {

   private Long nextPageAnchor;
   private Long totalNum;

   /**
    * Each map is one result row with no fixed schema, so values come back as Object and callers
    * must cast them.
    */
   private List<Map<String,Object>> formValues;

    /**
     * Statistics for the search as a whole, kept apart from the per-row values in formValues.
     */
    private List<GeneralStatisticMapDTO> statisticMap;

    //长期合同占比
    private BigDecimal rate;

    /**
     * Summed area figure returned beside the rows; like rate, it is held as a BigDecimal, and this
     * class applies no rounding.
     */
    private BigDecimal countArea;

    public List<GeneralStatisticMapDTO> getStatisticMap() {
        return statisticMap;
    }

    public void setStatisticMap(List<GeneralStatisticMapDTO> statisticMap) {
        this.statisticMap = statisticMap;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public List<Map<String,Object>> getFormValues() {
        return formValues;
    }

    public void setFormValues(List<Map<String,Object>> formValues) {
        this.formValues = formValues;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getCountArea() {
        return countArea;
    }

    public void setCountArea(BigDecimal countArea) {
        this.countArea = countArea;
    }

    @Override
    public String toString() { return StringHelper.toJsonString(this); }
}
