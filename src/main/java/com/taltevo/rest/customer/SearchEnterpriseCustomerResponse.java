package com.taltevo.rest.customer;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchEnterpriseCustomerResponse {
    @ItemType(EnterpriseCustomerDTO.class)
    private List<EnterpriseCustomerDTO> dtos;
    private Long nextPageAnchor;

    public List<EnterpriseCustomerDTO> getDtos() {
        return dtos;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show here.
     */
    public void setDtos(List<EnterpriseCustomerDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
