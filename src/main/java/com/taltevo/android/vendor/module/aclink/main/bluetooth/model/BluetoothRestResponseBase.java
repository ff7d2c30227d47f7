package com.taltevo.android.vendor.module.aclink.main.bluetooth.model;

import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;
import com.taltevo.util.StringHelper;

/**
 * A cached ListAesUserKeyRestResponse with the id of the user it belongs to, so the cache is handed only to that user.
 */
public class BluetoothRestResponseBase {
    private long userId;
    private ListAesUserKeyRestResponse response;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ListAesUserKeyRestResponse getResponse() {
        return response;
    }

    public void setResponse(ListAesUserKeyRestResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
