/*
 * Bundles a list of task operators and a list of task plans in one response with no paging fields.
 * The two lists are set separately, and nothing links an operator entry to a plan entry.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListTaskPlansAndOperatorResponse {
    private List<TaskOperatorDTO> taskOperatorDTOS;
    private List<TaskPlanDTO> taskPlanDTOS;

    public List<TaskOperatorDTO> getTaskOperatorDTOS() {
        return taskOperatorDTOS;
    }

    public void setTaskOperatorDTOS(List<TaskOperatorDTO> taskOperatorDTOS) {
        this.taskOperatorDTOS = taskOperatorDTOS;
    }

    public List<TaskPlanDTO> getTaskPlanDTOS() {
        return taskPlanDTOS;
    }

    public void setTaskPlanDTOS(List<TaskPlanDTO> taskPlanDTOS) {
        this.taskPlanDTOS = taskPlanDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
