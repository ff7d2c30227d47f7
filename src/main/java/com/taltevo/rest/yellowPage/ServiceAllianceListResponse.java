package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ServiceAllianceListResponse {
    /**
     * A Long, the same type as the command's nextPageAnchor, so it can be passed back to request
     * the following page.
     */
    private Long nextPageAnchor;
    @ItemType(ServiceAllianceDTO.class)
    private List<ServiceAllianceDTO> dtos;
    /**
     * A Byte; nothing here restricts which values it holds.
     */
    private Byte skipType;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<ServiceAllianceDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ServiceAllianceDTO> dtos) {
        this.dtos = dtos;
    }

    public Byte getSkipType() {
        return skipType;
    }

    public void setSkipType(Byte skipType) {
        this.skipType = skipType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
