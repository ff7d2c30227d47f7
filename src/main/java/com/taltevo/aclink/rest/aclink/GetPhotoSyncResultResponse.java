package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetPhotoSyncResultResponse {
    /**
     * Raw byte; FaceSyncStatus.fromCode can turn it into a constant and yields null for unknown
     * codes.
     */
    private Byte faceSyncStatus;

    public Byte getFaceSyncStatus() {
        return faceSyncStatus;
    }

    public void setFaceSyncStatus(Byte faceSyncStatus) {
        this.faceSyncStatus = faceSyncStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
