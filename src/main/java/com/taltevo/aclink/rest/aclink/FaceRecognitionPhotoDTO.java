package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class FaceRecognitionPhotoDTO {
    private Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
