package com.taltevo.android.vendor.module.aclink.main.iccard;

import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse;
import com.taltevo.util.StringHelper;

/**
 * A cached ListDoorAccessCardsRestResponse with the id of the user it belongs to, so the cache is handed only to that user.
 */
public class ICCardRestResponseBase {
    /**
     * 0 until set. Compare it with the current user before reading response.
     */
    private long userId;
    private ListDoorAccessCardsRestResponse response;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ListDoorAccessCardsRestResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessCardsRestResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
