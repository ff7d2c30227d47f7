package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * topAuths and auths are separate DoorAuthLiteDTO lists, and each stays null until set.
 * nextPageAnchor is a single nullable Long.
 */
public class ListUserAuthResponse {
    @ItemType(DoorAuthLiteDTO.class)
    private List<DoorAuthLiteDTO> topAuths;
    @ItemType(DoorAuthLiteDTO.class)
    private List<DoorAuthLiteDTO> auths;
    private Long nextPageAnchor;

    public List<DoorAuthLiteDTO> getTopAuths() {
        return topAuths;
    }

    public void setTopAuths(List<DoorAuthLiteDTO> topAuths) {
        this.topAuths = topAuths;
    }

    public List<DoorAuthLiteDTO> getAuths() {
        return auths;
    }

    public void setAuths(List<DoorAuthLiteDTO> auths) {
        this.auths = auths;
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
