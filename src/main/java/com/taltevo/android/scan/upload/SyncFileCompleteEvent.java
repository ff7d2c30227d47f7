package com.taltevo.android.scan.upload;

/**
 * Posted when the files uploaded from the PC under an upload id have been taken over.
 */
public class SyncFileCompleteEvent {

    private String uploadId;

    public SyncFileCompleteEvent(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
