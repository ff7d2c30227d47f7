/*
 * Holds one page of enterprise search results together with several Integer counters, a Long
 * paging anchor and a total count. Each value sits in its own field behind a plain getter and
 * setter pair, and toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi.ncp;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchNcpEnterpriseResponse {
    /**
     * The result rows. Nothing here checks the list's size against totalNum, totalCount or the
     * other counters, so a caller sets the list and the counts separately.
     */
    private List<NcpEnterpriseDTO> ncpEnterpriseDTOList;
    private Integer totalNum;
    private Integer requestNum;
    private Integer reviewNum;
    private Integer remainNum;
    private Integer totalEnterpriseNum;
    /**
     * Long anchor for fetching the following page. It holds whatever the caller set and stays null
     * when unset.
     */
    private Long nextPageAnchor;
    private Integer totalCount;//总数数据量
    
    
    public List<NcpEnterpriseDTO> getNcpEnterpriseDTOList() {
        return ncpEnterpriseDTOList;
    }

    public void setNcpEnterpriseDTOList(List<NcpEnterpriseDTO> ncpEnterpriseDTOList) {
        this.ncpEnterpriseDTOList = ncpEnterpriseDTOList;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getRequestNum() {
        return requestNum;
    }

    public void setRequestNum(Integer requestNum) {
        this.requestNum = requestNum;
    }

    public Integer getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(Integer reviewNum) {
        this.reviewNum = reviewNum;
    }

    public Integer getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(Integer remainNum) {
        this.remainNum = remainNum;
    }

    public Integer getTotalEnterpriseNum() {
        return totalEnterpriseNum;
    }

    public void setTotalEnterpriseNum(Integer totalEnterpriseNum) {
        this.totalEnterpriseNum = totalEnterpriseNum;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }


    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }


	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
    
    

}
