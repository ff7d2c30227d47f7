/*
 * Wraps one PatrolTaskDTO under the patrolTaskDTO property and renders the whole object as JSON
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class FindPatrolTaskResponse {
    private PatrolTaskDTO patrolTaskDTO;

    public PatrolTaskDTO getPatrolTaskDTO() {
        return patrolTaskDTO;
    }

    public void setPatrolTaskDTO(PatrolTaskDTO patrolTaskDTO) {
        this.patrolTaskDTO = patrolTaskDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
