/*
 * Carries a task whose status changed, plus a flag saying whether the event is a deletion.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

public class UpdateTaskStatusEvent {

    private GeneralTaskDTO generalTaskDTO;
    // 是否是删除事件
    private boolean isDelete;

    /**
     * The one-argument form leaves isDelete false, so it always reports a change that is not a
     * deletion.
     */
    public UpdateTaskStatusEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public UpdateTaskStatusEvent(GeneralTaskDTO generalTaskDTO, boolean isDelete) {
        this.generalTaskDTO = generalTaskDTO;
        this.isDelete = isDelete;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }

    public boolean isDelete() {
        return isDelete;
    }
}
