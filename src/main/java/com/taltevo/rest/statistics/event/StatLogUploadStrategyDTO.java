package com.taltevo.rest.statistics.event;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class StatLogUploadStrategyDTO {
    @ItemType(StatLogUploadStrategyEnvironmentDTO.class)
    private List<StatLogUploadStrategyEnvironmentDTO> environments;
    /**
     * Raw Byte; StatEventLogType.fromCode maps only 1.
     */
    private Byte logType;

    public List<StatLogUploadStrategyEnvironmentDTO> getEnvironments() {
        return environments;
    }

    public void setEnvironments(List<StatLogUploadStrategyEnvironmentDTO> environments) {
        this.environments = environments;
    }

    public Byte getLogType() {
        return logType;
    }

    public void setLogType(Byte logType) {
        this.logType = logType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
