/*
 * Holds a deposit id together with its workflow case id and form-value id.
 */
package com.taltevo.rest.asset;

public class DepositApprovalCaseDTO {
    private Long depositId;
    private Long flowCaseId;//工作流id
    private Long formValueId;//审批单各字段值的id
}
