/*
 * Response to setting a face-recognition photo, carrying one Byte status and rendering it through
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SetFacialRecognitionPhotoResponse {
    private Byte Status;

    public Byte getStatus() {
        return Status;
    }

    public void setStatus(Byte status) {
        Status = status;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
