package com.taltevo.android.vendor.module.aclink.main.password;

import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse;
import com.taltevo.util.StringHelper;

/**
 * A cached ListDoorAccessPasswordsRestResponse with the id of the user it belongs to, so the cache is handed only to that user.
 */
public class PasswordRestResponseBase {
    /**
     * Zero until set, as for any Java long field.
     */
    private long userId;
    private ListDoorAccessPasswordsRestResponse response;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ListDoorAccessPasswordsRestResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessPasswordsRestResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // Serialises both fields as JSON, so the string carries the user id next to the response.
        return StringHelper.toJsonString(this);
    }
}
