/*
 * Response that holds a list of print records for a flow case; toString renders the whole object
 * as JSON through StringHelper.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 工作流打印模板封装类，含工作流打印模板字段拼装信息
 */
public class GetFlowCaseDetailForPrintResponse {

    /**
     * No default list is created, so this stays null until setPrintDetail is called.
     */
    private List<FlowCaseDetailPrintRecord> printDetail;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<FlowCaseDetailPrintRecord> getPrintDetail() {
        return printDetail;
    }

    public void setPrintDetail(List<FlowCaseDetailPrintRecord> printDetail) {
        this.printDetail = printDetail;
    }
}
