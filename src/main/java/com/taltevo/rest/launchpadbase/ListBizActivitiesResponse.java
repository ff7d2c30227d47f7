package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of ListBizActivitiesRestResponse. body lists ActivityExtensionDTO entries and is null
 * until set.
 */
public class ListBizActivitiesResponse {
    @ItemType(ActivityExtensionDTO.class)
    private List<ActivityExtensionDTO> body;

    public List<ActivityExtensionDTO> getBody() {
        return body;
    }

    public void setBody(List<ActivityExtensionDTO> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
