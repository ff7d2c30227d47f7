/*
 * Carries two result lists, GPS log entries and point log entries, each with a getter and setter,
 * and renders itself as JSON through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPatrolGPSLogsResponse {
    /**
     * Both lists carry an ItemType annotation naming their element class, and either may be null
     * when unset.
     */
    @ItemType(PatrolGPSLogDTO.class)
    private List<PatrolGPSLogDTO> patrolGPSLogDTO;
    @ItemType(PatrolPointLogDTO.class)
    private List<PatrolPointLogDTO> patrolPointLogDTO;

    public List<PatrolGPSLogDTO> getPatrolGPSLogDTO() {
        return patrolGPSLogDTO;
    }

    public void setPatrolGPSLogDTO(List<PatrolGPSLogDTO> patrolGPSLogDTO) {
        this.patrolGPSLogDTO = patrolGPSLogDTO;
    }

    public List<PatrolPointLogDTO> getPatrolPointLogDTO() {
        return patrolPointLogDTO;
    }

    public void setPatrolPointLogDTO(List<PatrolPointLogDTO> patrolPointLogDTO) {
        this.patrolPointLogDTO = patrolPointLogDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
