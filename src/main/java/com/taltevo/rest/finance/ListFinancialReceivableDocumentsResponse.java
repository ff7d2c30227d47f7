/*
 * Carries one page of receivable document DTOs back to a caller, along with the next page number
 * and a total count; toString renders the whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFinancialReceivableDocumentsResponse {

    @ItemType(FinancialReceivableDocumentDTO.class)
    private List<FinancialReceivableDocumentDTO> financialReceivableDocumnts;
    private Integer nextPageNum;
    private Integer totalNum;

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

	public List<FinancialReceivableDocumentDTO> getFinancialReceivableDocumnts() {
		return financialReceivableDocumnts;
	}

	public void setFinancialReceivableDocumnts(List<FinancialReceivableDocumentDTO> financialReceivableDocumnts) {
		this.financialReceivableDocumnts = financialReceivableDocumnts;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
