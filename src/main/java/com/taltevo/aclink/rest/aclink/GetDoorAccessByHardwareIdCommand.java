package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Looks up doors by hardware id within one organization; hardwareIds is a list, so several ids go
 * in one request.
 */
public class GetDoorAccessByHardwareIdCommand {
    private Long organizationId;
    @ItemType(String.class)
    private List<String> hardwareIds;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<String> getHardwareIds() {
        return hardwareIds;
    }

    public void setHardwareIds(List<String> hardwareIds) {
        this.hardwareIds = hardwareIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
