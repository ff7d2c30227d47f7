/*
 * Carries the task whose detail screen should close. The event only holds the given task and
 * returns it unchanged.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

public class CloseTaskDetailActivityEvent {

    private GeneralTaskDTO generalTaskDTO;

    public CloseTaskDetailActivityEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }
}
