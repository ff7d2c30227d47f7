package com.taltevo.android.vendor.module.aclink.main.qrcode.model;

import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;
import com.taltevo.util.StringHelper;

/**
 * A cached ListDoorAccessQRKeyNewRestResponse with the id of the user it belongs to, so the cache is handed only to that user.
 */
public class QRCodeRestResponseBase {
    private long userId;
    /**
     * Zero until set, as for any Java long field.
     */
    private ListDoorAccessQRKeyNewRestResponse response;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ListDoorAccessQRKeyNewRestResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessQRKeyNewRestResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // Serialises both fields as JSON, so the string carries the user id next to the response.
        return StringHelper.toJsonString(this);
    }
}
