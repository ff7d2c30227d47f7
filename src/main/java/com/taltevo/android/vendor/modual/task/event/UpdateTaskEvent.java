/*
 * Carries one task DTO, which is set at construction and returned unchanged by its getter. There
 * is no setter.
 */
package com.taltevo.android.vendor.modual.task.event;

import com.taltevo.rest.generaltask.GeneralTaskDTO;

public class UpdateTaskEvent {

    private GeneralTaskDTO generalTaskDTO;

    public UpdateTaskEvent(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }
}
