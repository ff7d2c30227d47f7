/*
 * Carries one page of vouchers with the total count and a Long next-page anchor. Each element is a
 * FinanceVoucherDTO that itself holds detail and attachment lists, so a filled response nests
 * those lists for every voucher.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>totalNum: 数据总条数</li>
 * <li>nextPageAnchor: pageAnchor</li>
 * <li>voucherDTOS: 总账数据信息 dto</li>
 * </ul>
 */
public class ListFinanceVouchersResponse {

    private Long nextPageAnchor;
    private Integer totalNum;
    @ItemType(FinanceVoucherDTO.class)
    private List<FinanceVoucherDTO> voucherDTOS;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<FinanceVoucherDTO> getVoucherDTOS() {
        return voucherDTOS;
    }

    public void setVoucherDTOS(List<FinanceVoucherDTO> voucherDTOS) {
        this.voucherDTOS = voucherDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
