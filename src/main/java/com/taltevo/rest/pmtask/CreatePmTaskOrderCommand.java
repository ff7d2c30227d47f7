package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Identifies the task to order by its id, together with a client app name. Both fields may be
 * null.
 */
public class CreatePmTaskOrderCommand {
    private Long taskId;
    private String clientAppName;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
