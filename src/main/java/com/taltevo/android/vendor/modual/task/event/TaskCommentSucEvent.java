/*
 * Carries a task id and one operation record for that task. Unlike the other events here, both
 * fields have setters, so a receiver can change the event after it is built.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

public class TaskCommentSucEvent {

    /**
     * A plain long, so it cannot be null, unlike the boxed parent id in UpdateSubTaskStatusEvent.
     */
    private long taskId;
    private GeneralTaskOperationRecordDTO operationRecordDTO;

    public TaskCommentSucEvent(long taskId, GeneralTaskOperationRecordDTO operationRecordDTO) {
        this.taskId = taskId;
        this.operationRecordDTO = operationRecordDTO;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public GeneralTaskOperationRecordDTO getOperationRecordDTO() {
        return operationRecordDTO;
    }

    public void setOperationRecordDTO(GeneralTaskOperationRecordDTO operationRecordDTO) {
        this.operationRecordDTO = operationRecordDTO;
    }
}
