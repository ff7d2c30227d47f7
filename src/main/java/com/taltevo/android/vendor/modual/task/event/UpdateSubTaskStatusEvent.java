/*
 * Carries the id of a parent task. The id is a boxed Long and may be null.
 */
package com.taltevo.android.vendor.modual.task.event;

public class UpdateSubTaskStatusEvent {

    private Long parentId;

    public UpdateSubTaskStatusEvent(Long parentId) {
        this.parentId = parentId;
    }

    public Long getParentId() {
        return parentId;
    }
}
