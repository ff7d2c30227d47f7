/*
 * Carries one page of finance account item entries plus the total count, paged by page number;
 * nextPageNum is a plain Integer that this response does not compute itself.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>totalNum: 数据总条数</li>
 * <li>nextPageNum: 下一页的页码</li>
 * <li>financeAccountItems: 账单科目细分条目数据</li>
 * </ul>
 */
public class ListFinanceAccountItemsResponse {
    private Integer nextPageNum;
    private Integer totalNum;
    @ItemType(FinanceAccountItemDTO.class)
    private List<FinanceAccountItemDTO> financeAccountItems;

    public Integer getNextPageNum() {
        return nextPageNum;
    }

    public void setNextPageNum(Integer nextPageNum) {
        this.nextPageNum = nextPageNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<FinanceAccountItemDTO> getFinanceAccountItems() {
        return financeAccountItems;
    }

    public void setFinanceAccountItems(List<FinanceAccountItemDTO> financeAccountItems) {
        this.financeAccountItems = financeAccountItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
