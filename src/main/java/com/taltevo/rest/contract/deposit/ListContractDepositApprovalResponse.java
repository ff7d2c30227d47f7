/*
 * Returns one page of deposit refund approvals together with a total count, an anchor for the next
 * page, and an amount to refund. The fields are set and read directly, and toString renders the
 * response as JSON through StringHelper.
 */
package com.taltevo.rest.contract.deposit;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListContractDepositApprovalResponse {
    /**
     * Nullable and stored as given; nothing here sums it from the listed approvals.
     */
    private BigDecimal depositRefund;//应退押金
    /**
     * A primitive that starts at 0, so a response whose count is never set reports 0 rather than
     * null.
     */
    private int totalNum=0;
    /**
     * A Long, so unlike totalNum it can be null; its value is whatever the caller sets.
     */
    private Long nextPageAnchor; //下一页锚点
    @ItemType(ContractDepositApprovalDTO.class)
    private List<ContractDepositApprovalDTO> contractDepositApprovals;

    public BigDecimal getDepositRefund() {
        return depositRefund;
    }

    public void setDepositRefund(BigDecimal depositRefund) {
        this.depositRefund = depositRefund;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    /**
     * Returns the stored list reference, which may be null if the setter was never called.
     */
    public List<ContractDepositApprovalDTO> getContractDepositApprovals() {
        return contractDepositApprovals;
    }

    public void setContractDepositApprovals(List<ContractDepositApprovalDTO> contractDepositApprovals) {
        this.contractDepositApprovals = contractDepositApprovals;
    }

    @Override
    public String toString() {
        // The JSON output includes every approval in the list with all its nested fields.
        return StringHelper.toJsonString(this);
    }
}
