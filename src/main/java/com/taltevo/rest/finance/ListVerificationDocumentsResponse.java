/*
 * Holds one page of verification document DTOs with a next-page anchor and a total count; it does
 * not override toString, so printing it gives Object's default text.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListVerificationDocumentsResponse {
    @ItemType(VerificationDocumentDTO.class)
    private List<VerificationDocumentDTO> docs;
    /**
     * Named as an anchor, unlike nextPageNum in the receivable list response.
     */
    private Integer nextPageAnchor;
    private Integer totalNum;
    
    public List<VerificationDocumentDTO> getDocs() {
        return docs;
    }
    public void setDocs(List<VerificationDocumentDTO> docs) {
        this.docs = docs;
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

    
}
