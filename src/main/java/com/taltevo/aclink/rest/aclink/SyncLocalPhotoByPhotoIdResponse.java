/*
 * Result of syncing one stored photo by its id: a sync status, a task identifier and a result
 * code.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SyncLocalPhotoByPhotoIdResponse {
    /**
     * @see PhotoSyncOperateCode
     */
    private Byte syncStatus;

    private String taskUid;

    /**
     * A code separate from syncStatus; this class does not define its values.
     */
    private Byte resCode;

    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getTaskUid() {
        return taskUid;
    }

    public void setTaskUid(String taskUid) {
        this.taskUid = taskUid;
    }

    public Byte getResCode() {
        return resCode;
    }

    public void setResCode(Byte resCode) {
        this.resCode = resCode;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
