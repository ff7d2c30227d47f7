/*
 * One page of door exception warnings, given both as a flat list of AclinkExceptionDTO and as
 * AclinkExceptionGroupByDateDTO entries grouped by date, with nextPageAnchor for the next page.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListExceptionWarningResponse {
    /**
     * Unlike nextPageAnchor, the two lists have package-private access, so classes in this package
     * can read them without going through the getters.
     */
    @ItemType(value = AclinkExceptionDTO.class)
    List<AclinkExceptionDTO> dtos;
    @ItemType(value = AclinkExceptionGroupByDateDTO.class)
    List<AclinkExceptionGroupByDateDTO> dates;
    private Long nextPageAnchor;
    
    public List<AclinkExceptionGroupByDateDTO> getDates() {
        return dates;
    }
    public void setDates(List<AclinkExceptionGroupByDateDTO> dates) {
        this.dates = dates;
    }
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    public List<AclinkExceptionDTO> getDtos() {
        return dtos;
    }
    public void setDtos(List<AclinkExceptionDTO> dtos) {
        this.dtos = dtos;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this); 
    }
}
