/*
 * Holds one page of notices along with a total count, an unread count and the offset for the next
 * page, and renders itself as JSON through StringHelper.
 */
package com.taltevo.rest.notice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListEnterpriseNoticeResponse {

    private Integer totalNum;

    private Integer unReadCount;

    private Integer nextPageOffset;

    @ItemType(MyEnterpriseNoticeDTO.class)
    private List<MyEnterpriseNoticeDTO> dtos;

    public ListEnterpriseNoticeResponse() {

    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(Integer unReadCount) {
        this.unReadCount = unReadCount;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public List<MyEnterpriseNoticeDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MyEnterpriseNoticeDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
